/*
 * Reads a SMILES, a SMARTS and a space-group symbol from up to three arguments, and uses a
 * built-in default for any argument that is left out. It then prints what the bound API reports
 * about them. Each input is read and checked in turn, and the program prints a message and returns
 * on the first one that fails, so every later step can rely on a molecule, a pattern and a group.
 * The CDK molecule and pattern are wrapped as non-owning proxies. They then pass through SMARTS
 * matching, stereo counting, rotor setup and space-group expansion.
 */
package org.miterex;

import java.util.List;
import javax.vecmath.Point3d;
import org.openscience.cdk.exception.InvalidSmilesException;
import org.openscience.cdk.interfaces.IAtomContainer;
import org.openscience.cdk.silent.SilentChemObjectBuilder;
import org.openscience.cdk.smarts.SmartsPattern;
import org.openscience.cdk.smiles.SmilesParser;

/**
 * A short example: SMARTS matches, stereo, rotors and a space group, from a SMILES, a SMARTS and a
 * space-group symbol. The README gives the command that runs it.
 */
public class Example {
  public static void main(String[] args) {
    String smiles = args.length > 0 ? args[0] : "C[C@H](N)C(=O)OC/C=C/C";
    String smarts = args.length > 1 ? args[1] : "C=O";
    String symbol = args.length > 2 ? args[2] : "P 1 21/c 1";

    // the rest of the binding hands in the molecule and the pattern
    IAtomContainer container;
    try {
      container = new SmilesParser(SilentChemObjectBuilder.getInstance()).parseSmiles(smiles);
    } catch (InvalidSmilesException e) {
      System.out.println("Cannot read the SMILES " + smiles);
      return;
    }
    SmartsPattern query;
    try {
      query = SmartsPattern.create(smarts);
    } catch (IllegalArgumentException e) {
      System.out.println("Cannot read the SMARTS " + smarts);
      return;
    }
    // An unknown symbol gives null rather than an exception, so it needs this explicit check.
    SpaceGroup group = SpaceGroup.GetSpaceGroup(symbol);
    if (group == null) {
      System.out.println("Unknown space group " + symbol);
      return;
    }
    // The false flag makes the proxy borrow the container, so deleting the proxy does not free the
    // molecule.
    OBMol mol = new OBMol(miterex_javaJNI.handle(container), false);

    vectorvInt mlist = new vectorvInt();
    new OBSmartsMatcher().match(mol, new SWIGTYPE_p_MiteRex__Pattern(miterex_javaJNI.handle(query), false), mlist);
    // The native match list is mapped back to Java lists so that it prints as nested lists of atom
    // numbers.
    List<List<Integer>> matches = miterex_javaJNI.object(vectorvInt.getCPtr(mlist));
    System.out.println("SMARTS matches (1-based atoms): " + matches);

    OBStereoFacade facade = new OBStereoFacade(mol);
    System.out.println("Stereo: " + facade.NumTetrahedralStereo() + " tetrahedral, " + facade.NumCisTransStereo()
        + " cis/trans, " + facade.NumSquarePlanarStereo() + " square-planar");

    OBRotorList rotors = new OBRotorList();
    rotors.Setup(mol);
    System.out.println("Rotors: " + rotors.Size());
    SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator it = rotors.BeginRotors();
    // NextRotor gives null after the last rotor, and that ends the loop.
    for (OBRotor rotor = rotors.BeginRotor(it); rotor != null; rotor = rotors.NextRotor(it)) {
      miterex_javaJNI.Rotor r = miterex_javaJNI.object(OBRotor.getCPtr(rotor));
      // indexOf counts from 0, so adding 1 gives the same 1-based numbering as the printed SMARTS
      // matches.
      System.out.println("  bond " + (container.indexOf(r.bond.getBegin()) + 1) + "-" + (container.indexOf(r.bond.getEnd()) + 1)
          + ", torsions " + r.vals);
    }

    // Fractional coordinates inside the unit cell, so the images printed are the cell positions
    // equivalent to this point.
    Point3d point = new Point3d(0.1, 0.2, 0.3);
    List<Point3d> images = miterex_javaJNI.object(SWIGTYPE_p_std__listT_MiteRex__vector3_t.getCPtr(
        group.Transform(new vector3(miterex_javaJNI.handle(point), false))));
    System.out.println("Space group " + group.GetHMName() + ": number " + group.GetId() + ", images of " + point + ": " + images);
  }
}

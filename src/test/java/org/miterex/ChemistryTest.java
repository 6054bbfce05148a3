/*
 * Exercises the proxies against molecules and SMARTS patterns built with CDK: helpers parse
 * SMILES, pass the objects to NativeSideTest.handle to get an address, and wrap that address in
 * proxies such as OBMol. Results are read back through NativeSideTest.nat, whose value is used as
 * nested integer lists or as a SquarePlanarConfig. The tests cover SMARTS matching, substructure
 * search from a start index, stereo found through OBStereoFacade, and square-planar cis/trans
 * queries in each shape.
 */
package org.miterex;

import static org.junit.jupiter.api.Assertions.*;
import static org.miterex.NativeSideTest.handle;
import static org.miterex.NativeSideTest.nat;

import java.util.List;
import javax.vecmath.Point2d;
import org.junit.jupiter.api.Test;
import org.openscience.cdk.interfaces.IAtomContainer;
import org.openscience.cdk.silent.SilentChemObjectBuilder;
import org.openscience.cdk.smarts.SmartsPattern;
import org.openscience.cdk.smiles.SmilesParser;

class ChemistryTest {
  static IAtomContainer parse(String smiles) throws Exception {
    return new SmilesParser(SilentChemObjectBuilder.getInstance()).parseSmiles(smiles);
  }

  static OBMol mol(String smiles) throws Exception {
    return new OBMol(handle(parse(smiles)), false);
  }

  /**
   * Compiles the SMARTS with CDK and wraps the resulting address as a pattern proxy.
   */
  static SWIGTYPE_p_MiteRex__Pattern pattern(String smarts) {
    return new SWIGTYPE_p_MiteRex__Pattern(handle(SmartsPattern.create(smarts)), false);
  }

  static List<List<Integer>> lists(vectorvInt mlist) {
    return nat(vectorvInt.getCPtr(mlist));
  }

  /**
   * Casts what nat returns for the config's address to SquarePlanarConfig and reads its refs.
   */
  static long[] refs(OBSquarePlanarConfig config) {
    return ((miterex_javaJNI.SquarePlanarConfig) nat(OBSquarePlanarConfig.getCPtr(config))).refs();
  }

  @Test
  void smartsMatcherListsEveryMapping() throws Exception {
    OBSmartsMatcher matcher = new OBSmartsMatcher();
    vectorvInt mlist = new vectorvInt(3);
    OBMol mol = mol("OCCN(C)C");
    // Mappings count atoms from 1: in OCCN(C)C the N is atom 4 and its carbons are 3, 5 and 6,
    // giving three CN mappings.
    assertTrue(matcher.match(mol, pattern("CN"), mlist));
    assertEquals(List.of(List.of(3, 4), List.of(5, 4), List.of(6, 4)), lists(mlist));
    // With the extra true argument only the first mapping is kept.
    assertTrue(matcher.match(mol, pattern("CN"), mlist, true));
    assertEquals(List.of(List.of(3, 4)), lists(mlist));
    // A failed match leaves mlist empty, so mappings from the earlier call do not survive.
    assertFalse(matcher.match(mol, pattern("S"), mlist, false));
    assertTrue(lists(mlist).isEmpty());
  }

  @Test
  void substructureSearchKeepsMappingsThatBeginAtTheIndex() throws Exception {
    OBSSMatch ss = new OBSSMatch(mol("CC(=O)OCC(=O)O"), pattern("C=O"));
    vectorvInt mlist = new vectorvInt();
    // In CC(=O)OCC(=O)O the carbonyl pairs are atoms 2-3 and 6-7, counting from 1.
    ss.Match(mlist);
    assertEquals(List.of(List.of(2, 3), List.of(6, 7)), lists(mlist));
    // Passing an index keeps only mappings whose first atom is that index; no mapping starts at 1,
    // so the list ends up empty.
    ss.Match(mlist, 6);
    assertEquals(List.of(List.of(6, 7)), lists(mlist));
    ss.Match(mlist, 1);
    assertTrue(lists(mlist).isEmpty());
  }

  @Test
  void facadeFindsTheStereoThatTheMoleculeCarries() throws Exception {
    OBMol mol = mol("C[C@H](N)[C@@H](O)C/C=C/C=C\\C");
    OBStereoFacade facade = new OBStereoFacade(mol);
    // Stereo ids here are zero-based atom indices: the chiral centres are atoms 1 and 3, and the
    // double bonds are 6=7 and 8=9, so either end of a bond answers HasCisTransStereo.
    assertEquals(2, facade.NumTetrahedralStereo());
    assertEquals(2, facade.NumCisTransStereo());
    assertEquals(0, facade.NumSquarePlanarStereo());
    assertTrue(facade.HasTetrahedralStereo(3));
    assertFalse(facade.HasTetrahedralStereo(2));
    assertTrue(facade.HasCisTransStereo(7));
    assertTrue(facade.HasCisTransStereo(8));
    assertFalse(facade.HasCisTransStereo(5));
    assertNull(facade.GetTetrahedralStereo(0));
    // Asking twice for the same centre gives the same native address, while the two double bonds
    // give distinct objects.
    assertEquals(OBStereoBase.getCPtr(facade.GetTetrahedralStereo(1)), OBStereoBase.getCPtr(facade.GetTetrahedralStereo(1)));
    assertNotEquals(OBStereoBase.getCPtr(facade.GetCisTransStereo(6)), OBStereoBase.getCPtr(facade.GetCisTransStereo(8)));
  }

  @Test
  void facadePerceivesStereoFromCoordinatesOnlyWhenAsked() throws Exception {
    IAtomContainer butene = parse("CC=CC");
    // These coordinates put atoms 0 and 3 on opposite sides of the 1-2 bond, a trans arrangement
    // that is counted only when the facade is told to perceive it.
    double[][] xy = {{0, 0}, {1, 0}, {1.5, 0.866}, {2.5, 0.866}};
    for (int i = 0; i < 4; i++)
      butene.getAtom(i).setPoint2d(new Point2d(xy[i]));
    OBMol mol = new OBMol(handle(butene), false);
    assertEquals(0, new OBStereoFacade(mol, false).NumCisTransStereo());
    assertEquals(1, new OBStereoFacade(mol, true).NumCisTransStereo());
  }

  @Test
  void stereoObjectsKnowTheirTypeAndMolecule() throws Exception {
    // Atoms 0 to 3 form the chiral fragment, so the Pt of the second fragment is atom 5.
    OBMol mol = mol("C[C@H](N)O.F[Pt@SP1](Cl)(Br)I");
    OBStereoFacade facade = new OBStereoFacade(mol);
    OBStereoBase tetrahedral = facade.GetTetrahedralStereo(1);
    assertEquals(OBStereo.Type.Tetrahedral, tetrahedral.GetType());
    assertEquals(OBStereo.Type.SquarePlanar, facade.GetSquarePlanarStereo(5).GetType());
    assertEquals(OBMol.getCPtr(mol), OBMol.getCPtr(tetrahedral.GetMolecule()));
    assertTrue(tetrahedral.IsSpecified());
    tetrahedral.SetSpecified(false);
    // SetSpecified changes the object the facade hands out, so a fresh lookup sees it unspecified.
    assertFalse(facade.GetTetrahedralStereo(1).IsSpecified());
    OBSquarePlanarStereo made = new OBSquarePlanarStereo(mol);
    assertEquals(OBStereo.Type.SquarePlanar, made.GetType());
    // A square-planar object built directly, with no config set, reports itself invalid.
    assertFalse(made.IsValid());
  }

  @Test
  void squarePlanarShapesFromCdk() throws Exception {
    OBSquarePlanarStereo u = new OBStereoFacade(mol("F[Pt@SP1](Cl)(Br)I")).GetSquarePlanarStereo(1);
    assertTrue(u.IsValid());
    // Pt is atom 1 with neighbours 0, 2, 3, 4; in the default U order each ref is trans to the one
    // two places on, so 0 pairs with 3 and 2 with 4.
    assertArrayEquals(new long[] {0, 2, 3, 4}, refs(u.GetConfig()));
    assertTrue(u.IsTrans(0, 3));
    assertTrue(u.IsCis(0, 2));
    assertEquals(4, u.GetTransRef(2));
    assertEquals(List.of(2L, 4L), nat(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(u.GetCisRefs(0))));
    // Reordering keeps those pairs: in Z the first and last are trans, giving {3,4,2,0}, and in 4
    // adjacent slots pair up, giving {2,4,3,0}.
    assertArrayEquals(new long[] {3, 4, 2, 0}, refs(u.GetConfig(3, OBStereo.Shape.ShapeZ)));
    assertArrayEquals(new long[] {2, 4, 3, 0}, refs(u.GetConfig(2, OBStereo.Shape.Shape4)));
    assertArrayEquals(new long[] {4, 0, 2, 3}, refs(u.GetConfig(4)));

    OBSquarePlanarStereo four = new OBStereoFacade(mol("F[Pt@SP2](Cl)(Br)I")).GetSquarePlanarStereo(1);
    // @SP2 lists neighbours in the 4 shape, so the first two, F (0) and Cl (2), are trans.
    assertTrue(four.IsTrans(0, 2));
    OBSquarePlanarStereo z = new OBStereoFacade(mol("F[Pt@SP3H](Cl)Br")).GetSquarePlanarStereo(1);
    // In @SP3H the implicit hydrogen takes the second slot of a Z, putting it trans to Cl (2) and
    // F (0) trans to Br (3).
    assertTrue(z.IsTrans(0, 3));
    assertTrue(z.IsTrans(OBStereo.ImplicitRef, 2));
  }

  @Test
  void squarePlanarConfigKeepsItsTransPairsInEveryShape() throws Exception {
    OBSquarePlanarStereo stereo = new OBSquarePlanarStereo(mol("C"));
    for (OBStereo.Shape shape : new OBStereo.Shape[] {OBStereo.Shape.ShapeZ, OBStereo.Shape.Shape4}) {
      // 1 trans 2 and 3 trans 4, listed in the shape
      long[] given = shape == OBStereo.Shape.ShapeZ ? new long[] {1, 3, 4, 2} : new long[] {1, 2, 3, 4};
      OBSquarePlanarConfig config = new OBSquarePlanarConfig(handle(new miterex_javaJNI.SquarePlanarConfig(0, given, shape.swigValue())), true);
      stereo.SetConfig(config);
      // The assertions below still see ref 1, so the stored config does not follow later changes
      // to the Java array.
      given[0] = 9;
      assertTrue(stereo.IsTrans(1, 2) && stereo.IsTrans(3, 4) && stereo.IsCis(1, 3));
      // Whatever shape the refs went in with, reading them back in U, Z and 4 order lays out the
      // same two trans pairs.
      assertArrayEquals(new long[] {1, 3, 2, 4}, refs(stereo.GetConfig(OBStereo.Shape.ShapeU)));
      assertArrayEquals(new long[] {1, 3, 4, 2}, refs(stereo.GetConfig(OBStereo.Shape.ShapeZ)));
      assertArrayEquals(new long[] {1, 2, 3, 4}, refs(stereo.GetConfig(OBStereo.Shape.Shape4)));
    }
  }

  @Test
  void squarePlanarQueriesWithARefThatIsNotThere() throws Exception {
    OBSquarePlanarStereo stereo = new OBStereoFacade(mol("F[Pt@SP1](Cl)(Br)I")).GetSquarePlanarStereo(1);
    // Ref 9 is not a neighbour, so pair queries answer false, GetTransRef gives NoRef and the cis
    // list is empty.
    assertFalse(stereo.IsTrans(0, 9));
    assertFalse(stereo.IsCis(9, 2));
    assertEquals(OBStereo.NoRef, stereo.GetTransRef(9));
    assertEquals(List.of(), nat(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(stereo.GetCisRefs(9))));
  }
}

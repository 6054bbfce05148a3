/*
 * Checks rotor rules and rotor lists on CDK molecules parsed by ChemistryTest.parse. Rule lookup
 * gives reference atoms, a delta and torsion values for a bond, and increments flattens these into
 * one list for comparison. Rotor lists are built with Setup, or with FindRotors and then
 * AssignTorVals, and fixed bonds or atoms set beforehand change which bonds are found. The native
 * side of each rotor is read back, so the bond, refs, vals, evalAtoms and rotAtoms can be checked
 * against atom numbers from indexOf, counted from 0.
 */
package org.miterex;

import static org.junit.jupiter.api.Assertions.*;
import static org.miterex.ChemistryTest.parse;
import static org.miterex.NativeSideTest.handle;
import static org.miterex.NativeSideTest.nat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;
import org.openscience.cdk.interfaces.IAtomContainer;

class RotorTest {
  // tert-butyl, CH2-CH2, a benzene ring and a methyl ester: rotors 1-4, 4-5, 5-6, 11-12, 12-14
  static final String CHAIN = "CC(C)(C)CCc1ccccc1C(=O)OC";

  static OBBond bond(IAtomContainer m, int a, int b) {
    // Wraps the CDK bond between the atoms at indices a and b as a borrowed OBBond.
    return new OBBond(handle(m.getBond(m.getAtom(a), m.getAtom(b))), false);
  }

  static BitSet bitSet(int... ids) {
    BitSet bits = new BitSet();
    for (int id : ids)
      bits.set(id);
    return bits;
  }

  static OBBitVec bits(int... ids) {
    // Wraps a BitSet with the given bits set as a borrowed bit vector; used for fixed bonds by
    // bond index and for fixed atoms.
    return new OBBitVec(handle(bitSet(ids)), false);
  }

  static SWIGTYPE_p_std__string string(String s) {
    return new SWIGTYPE_p_std__string(handle(s), false);
  }

  static miterex_javaJNI.RotorList rotors(OBRotorList list) {
    return nat(OBRotorList.getCPtr(list));
  }

  /**
   * Collects each rotor as "begin-end" in indexOf numbering, sorted, so whole sets of rotors
   * compare equal.
   */
  static Set<String> bonds(IAtomContainer m, OBRotorList list) {
    Set<String> bonds = new TreeSet<>();
    for (miterex_javaJNI.Rotor rotor : rotors(list).rotors)
      bonds.add(m.indexOf(rotor.bond.getBegin()) + "-" + m.indexOf(rotor.bond.getEnd()));
    return bonds;
  }

  static miterex_javaJNI.Rotor rotor(IAtomContainer m, OBRotorList list, int begin, int end) {
    for (miterex_javaJNI.Rotor rotor : rotors(list).rotors)
      if (m.indexOf(rotor.bond.getBegin()) == begin && m.indexOf(rotor.bond.getEnd()) == end)
        return rotor;
    return null;
  }

  // GetRotorIncrements for the bond a-b: the ref atoms, then the delta, then the values
  static List<Double> increments(OBRotorRules rules, IAtomContainer m, int a, int b) {
    int[] refs = new int[4];
    // The 1.0 placed in first never appears in a result, so the call replaces the values rather
    // than appending to them.
    ArrayList<Double> vals = new ArrayList<>(List.of(1.0));
    double[] delta = new double[1];
    // refs and delta are Java arrays that the call fills in, so they are read straight back
    // afterwards.
    rules.GetRotorIncrements(new OBMol(handle(m), false), bond(m, a, b), new SWIGTYPE_p_int(handle(refs), false),
        new vectorDouble(handle(vals), false), new SWIGTYPE_p_double(handle(delta), false));
    List<Double> result = new ArrayList<>();
    for (int ref : refs)
      result.add((double) ref);
    result.add(delta[0]);
    result.addAll(vals);
    return result;
  }

  @Test
  void rotorRuleHoldsCopiesOfItsValues() {
    int[] refs = {1, 2, 3, 4};
    ArrayList<Double> vals = new ArrayList<>(List.of(0.0, 180.0));
    // The constructor copies its inputs: changing refs[0] and clearing vals afterwards leaves the
    // rule with 1,2,3,4 and 0,180.
    OBRotorRule rule = new OBRotorRule("O=CN[#6]", new SWIGTYPE_p_int(handle(refs), false), new vectorDouble(handle(vals), false), 2);
    refs[0] = 9;
    vals.clear();
    assertTrue(rule.IsValid());
    int[] out = new int[4];
    rule.GetReferenceAtoms(new SWIGTYPE_p_int(handle(out), false));
    assertArrayEquals(new int[] {1, 2, 3, 4}, out);
    assertEquals(0, rule.GetDelta());
    rule.SetDelta(12.5);
    assertEquals(12.5, rule.GetDelta());
    assertEquals(List.of(0.0, 180.0), nat(vectorDouble.getCPtr(rule.GetTorsionVals())));
    assertEquals("O=CN[#6]", nat(SWIGTYPE_p_std__string.getCPtr(rule.GetSmartsString())));
    assertNotNull(nat(OBSmartsPattern.getCPtr(rule.GetSmartsPattern())));

    // An unparsable SMARTS gives a rule that is not valid and has no pattern.
    OBRotorRule invalid = new OBRotorRule("C(", new SWIGTYPE_p_int(handle(refs), false), new vectorDouble(handle(vals), false), 1);
    assertFalse(invalid.IsValid());
    assertNull(invalid.GetSmartsPattern());
  }

  @Test
  void aMatchingRuleWinsOverTheDefaultFromEitherEnd() throws Exception {
    OBRotorRules rules = new OBRotorRules();
    // amide C-N, the bond begins at C and at N
    assertEquals(List.of(3.0, 2.0, 4.0, 5.0, 10.0, 0.0, 180.0), increments(rules, parse("CC(=O)NC"), 1, 3));
    assertEquals(List.of(1.0, 2.0, 4.0, 5.0, 10.0, 0.0, 180.0), increments(rules, parse("CN(C)C(=O)C"), 1, 3));
    // no rule: sp3-sp3, sp2-sp3 and sp2-sp2 defaults
    assertEquals(List.of(1.0, 2.0, 3.0, 4.0, 15.0, 60.0, 180.0, 300.0), increments(rules, parse("CCCC"), 1, 2));
    // 17 entries are four refs, a delta and twelve values.
    assertEquals(17, increments(rules, parse("C=CCC"), 1, 2).size());
    assertEquals(List.of(1.0, 2.0, 3.0, 4.0, 15.0, 0.0, 180.0), increments(rules, parse("C=CC=C"), 1, 2));
  }

  @Test
  void anUnreadableRuleFileLeavesTheDefaults() throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    System.setErr(new PrintStream(captured, true));
    try {
      OBRotorRules rules = new OBRotorRules();
      rules.SetFilename(string("no/such/rules.txt"));
      // Seventeen entries mean the amide rule was not used and the twelve-value default applied,
      // because the file could not be read; the error names the missing file.
      assertEquals(17, increments(rules, parse("CC(=O)NC"), 1, 3).size());
      assertTrue(captured.toString().contains("no/such/rules.txt"));
      captured.reset();
      OBRotorRules quiet = new OBRotorRules();
      quiet.SetFilename(string("no/such/rules.txt"));
      // Quiet and SetQuiet silence that message, which the empty capture at the end checks.
      quiet.Quiet();
      increments(quiet, parse("CC(=O)NC"), 1, 3);
      OBRotorList list = new OBRotorList();
      list.Init(string("no/such/rules.txt"));
      list.SetQuiet();
      IAtomContainer m = parse(CHAIN);
      list.FindRotors(new OBMol(handle(m), false));
      list.AssignTorVals(new OBMol(handle(m), false));
      // With no rules loaded, the ester bond gets twelve values instead of the 0 and 180 it gets
      // from a rule in rotorListSetsUpEachRotatableBond.
      assertEquals(12, rotor(m, list, 12, 14).vals.size());
      assertEquals("", captured.toString());
    } finally {
      System.setErr(err);
    }
  }

  @Test
  void rotorListSetsUpEachRotatableBond() throws Exception {
    IAtomContainer m = parse(CHAIN);
    OBMol mol = new OBMol(handle(m), false);
    OBRotorList list = new OBRotorList();
    assertTrue(list.Setup(mol));
    assertEquals(Set.of("1-4", "4-5", "5-6", "11-12", "12-14"), bonds(m, list));
    miterex_javaJNI.Rotor ester = rotor(m, list, 12, 14);
    // These refs are 1-based: 14, 13, 15 and 16 are atoms 13, 12, 14 and 15 in indexOf numbering,
    // that is O=C-O-C.
    assertArrayEquals(new int[] {14, 13, 15, 16}, ester.refs);
    assertEquals(List.of(0.0, 180.0), ester.vals);
    assertEquals(10, ester.delta[0]);
    // The tert-butyl rotor keeps only 60 because its symmetric end repeats the other values.
    assertEquals(List.of(60.0), rotor(m, list, 1, 4).vals);
    // For the 4-5 bond the evaluation atoms are 1 and 6, the neighbours beyond each end.
    assertEquals(bitSet(1, 6), rotor(m, list, 4, 5).evalAtoms);
    assertTrue(list.IdentifyEvalAtoms(mol));
    list.Clear();
    assertEquals(0, list.Size());
    // Cyclohexane has only ring bonds, so no rotor is found and Setup gives false.
    assertFalse(list.Setup(new OBMol(handle(parse("C1CCCCC1")), false)));
  }

  @Test
  void ringTerminalAndFixedBondsAreNoRotors() throws Exception {
    IAtomContainer m = parse(CHAIN);
    OBMol mol = new OBMol(handle(m), false);
    OBRotorList list = new OBRotorList();
    assertFalse(list.HasFixedBonds());
    // Fixed bonds are set by the CDK bond index, so the 4-5 bond drops out of the result.
    list.SetFixedBonds(bits(m.getBond(m.getAtom(4), m.getAtom(5)).getIndex()));
    assertTrue(list.HasFixedBonds());
    assertTrue(list.IsFixedBond(bond(m, 4, 5)));
    assertFalse(list.IsFixedBond(bond(m, 1, 4)));
    assertTrue(list.FindRotors(mol));
    assertEquals(Set.of("1-4", "5-6", "11-12", "12-14"), bonds(m, list));
    OBRotorList alkyne = new OBRotorList();
    // No bond in this alkyne is taken as a rotor.
    alkyne.FindRotors(new OBMol(handle(parse("CC#CC(C)C")), false));
    assertEquals(0, alkyne.Size());
  }

  @Test
  void fixedAtomsOnBothSidesStopARotorAndChooseTheSideThatTurns() throws Exception {
    IAtomContainer m = parse(CHAIN);
    OBMol mol = new OBMol(handle(m), false);
    OBRotorList list = new OBRotorList();
    assertFalse(list.HasFixedAtoms());
    // With atom 0 and ring atom 8 fixed, every bond between them has a fixed atom on both sides
    // and is dropped. Only 11-12 and 12-14 keep one side free.
    list.SetFixAtoms(bits(0, 8));
    assertTrue(list.HasFixedAtoms());
    list.FindRotors(mol);
    assertEquals(Set.of("11-12", "12-14"), bonds(m, list));
    list.SetRotAtomsByFix(mol);
    // The free side turns: for 12-14 it is atoms 14 and 15, the bond's own end atom included.
    assertEquals(bitSet(14, 15), rotor(m, list, 12, 14).rotAtoms);
    list.SetFixAtoms(bits(15));
    list.FindRotors(mol);
    list.SetRotAtomsByFix(mol);
    // With atom 15 fixed, the tert-butyl side turns: atoms 0 to 3.
    assertEquals(bitSet(0, 1, 2, 3), rotor(m, list, 1, 4).rotAtoms);
    assertTrue(list.SetRotAtoms(mol));
    // SetRotAtoms ignores the fixed atoms, and here it picks the side of atom 4: atoms 4 to 15,
    // twelve in all, without atom 0.
    assertEquals(12, rotor(m, list, 1, 4).rotAtoms.cardinality());
    assertFalse(rotor(m, list, 1, 4).rotAtoms.get(0));
  }

  @Test
  void aSymmetricEndDropsRepeatedValuesUnlessIgnored() throws Exception {
    IAtomContainer m = parse("CC(C)(C)CC");
    OBMol mol = new OBMol(handle(m), false);
    OBRotorList list = new OBRotorList();
    list.Setup(mol);
    assertEquals(List.of(60.0), rotors(list).rotors.get(0).vals);
    list.IgnoreSymmetryRemoval();
    list.Setup(mol);
    // With symmetry removal off, all three staggered values stay.
    assertEquals(List.of(60.0, 180.0, 300.0), rotors(list).rotors.get(0).vals);
    OBRotorList isopropyl = new OBRotorList();
    isopropyl.Setup(new OBMol(handle(parse("CC(C)CC")), false));
    // An isopropyl end keeps all three values.
    assertEquals(3, rotors(isopropyl).rotors.get(0).vals.size());
  }

  @Test
  void iterationVisitsEachRotorOnceThenGivesNull() throws Exception {
    OBRotorList list = new OBRotorList();
    list.FindRotors(new OBMol(handle(parse(CHAIN)), false));
    SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator it = list.BeginRotors();
    List<Object> seen = new ArrayList<>();
    // BeginRotor resets the iterator and gives the first rotor; NextRotor gives null past the last
    // one.
    for (OBRotor rotor = list.BeginRotor(it); rotor != null; rotor = list.NextRotor(it))
      seen.add(nat(OBRotor.getCPtr(rotor)));
    assertEquals(rotors(list).rotors, seen);
    // The iterator stays at the end, so a further NextRotor also gives null.
    assertNull(list.NextRotor(it));
    miterex_javaJNI.Iter end = nat(SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator.getCPtr(list.EndRotors()));
    // The end iterator sits at position 5, one past the five rotors of CHAIN.
    assertEquals(5, end.pos);
  }
}

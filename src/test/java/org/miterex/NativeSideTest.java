/*
 * Checks the contract of the bound container, stereo and data proxies. The check works by mapping
 * native pointers back to the Java objects they wrap. The helper handle turns a Java object into a
 * pointer, and nat turns a pointer back into its object, so each check builds a proxy over plain
 * Java data, calls the bound method and compares the object behind the result. The cases cover
 * default and copied vector elements, elements reached through get, the stereo reference
 * utilities, generic-data sets and serial-number maps. Ownership is covered too: only a proxy made
 * with ownership frees its object, and it does so once.
 */
package org.miterex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.vecmath.Point3d;
import org.junit.jupiter.api.Test;
import org.openscience.cdk.interfaces.IAtom;
import org.openscience.cdk.silent.Atom;

class NativeSideTest {
  static long handle(Object obj) {
    return miterex_javaJNI.handle(obj);
  }

  static <T> T nat(long cPtr) {
    return miterex_javaJNI.object(cPtr);
  }

  /**
   * Builds a pair proxy over a two-element long array; the false flag leaves the array owned by
   * the caller.
   */
  static pairUIntUInt pair(long first, long second) {
    return new pairUIntUInt(handle(new long[] {first, second}), false);
  }

  /**
   * Wraps a mutable copy of the ids, so the in-place calls such as Permutate can change it.
   */
  static SWIGTYPE_p_std__vectorT_unsigned_long_t refs(Long... ids) {
    return new SWIGTYPE_p_std__vectorT_unsigned_long_t(handle(new ArrayList<>(List.of(ids))), false);
  }

  @Test
  void vectorsMakeDefaultsAndCopyWhatIsSet() {
    // A sized constructor fills each slot with a default element, so index 0 reads back as an
    // empty list.
    vectorvInt ints = new vectorvInt(2);
    ints.set(1, new vectorInt(handle(new ArrayList<>(List.of(4, 5))), false));
    assertEquals(List.of(List.of(), List.of(4, 5)), nat(vectorvInt.getCPtr(ints)));
    assertEquals(0, new vectorvInt().size());

    vectorvVector3 points = new vectorvVector3(1);
    points.set(0, new vectorVector3(handle(new ArrayList<>(List.of(new Point3d(1, 2, 3)))), false));
    assertEquals(List.of(List.of(new Point3d(1, 2, 3))), nat(vectorvVector3.getCPtr(points)));

    // Unset pair slots default to {0, 0}, as index 1 shows below.
    vpairUIntUInt pairs = new vpairUIntUInt(2);
    pairs.set(0, pair(3, 4));
    assertArrayEquals(new long[] {3, 4}, nat(pairUIntUInt.getCPtr(pairs.get(0))));
    assertArrayEquals(new long[] {0, 0}, nat(pairUIntUInt.getCPtr(pairs.get(1))));

    // Pointer vectors default to null elements, and set stores the very pointer given, so the same
    // cPtr comes back.
    vectorpOBRing rings = new vectorpOBRing(2);
    OBRing ring = new OBRing(handle(new Object()), false);
    rings.set(1, ring);
    assertNull(rings.get(0));
    assertEquals(OBRing.getCPtr(ring), OBRing.getCPtr(rings.get(1)));
    vectorpOBInternalCoord coords = new vectorpOBInternalCoord(1);
    OBInternalCoord coord = new OBInternalCoord(handle(new Object()), false);
    assertNull(coords.get(0));
    coords.set(0, coord);
    assertEquals(OBInternalCoord.getCPtr(coord), OBInternalCoord.getCPtr(coords.get(0)));

    vvpairUIntUInt nested = new vvpairUIntUInt();
    assertTrue(nested.isEmpty());
    nested.reserve(10);
    // add copies the pair vector: setting 9,9 into pairs afterwards leaves the nested copy at 3,4.
    nested.add(pairs);
    pairs.set(0, pair(9, 9));
    assertEquals(1, nested.size());
    assertTrue(nested.capacity() >= 10);
    assertArrayEquals(new long[] {3, 4}, nat(pairUIntUInt.getCPtr(nested.get(0).get(0))));
    nested.clear();
    assertTrue(nested.isEmpty());
  }

  @Test
  void vectorElementChangedThroughGetShowsInTheVector() {
    // Unlike add, get returns a proxy onto the stored element itself, so two calls give the same
    // cPtr and a set through it changes the outer vector.
    vvpairUIntUInt nested = new vvpairUIntUInt(1);
    nested.set(0, new vpairUIntUInt(1));
    assertEquals(vpairUIntUInt.getCPtr(nested.get(0)), vpairUIntUInt.getCPtr(nested.get(0)));
    nested.get(0).set(0, pair(7, 8));
    List<List<long[]>> inside = nat(vvpairUIntUInt.getCPtr(nested));
    assertArrayEquals(new long[] {7, 8}, inside.get(0).get(0));
  }

  @Test
  void stereoReferences() {
    // Enum values map to and from the native integers; for example swigToEnum(3) gives Tetrahedral
    // and Shape4 has value 2.
    assertEquals(OBStereo.Type.Tetrahedral, OBStereo.Type.swigToEnum(3));
    assertEquals(2, OBStereo.Shape.Shape4.swigValue());
    assertEquals(1, OBStereo.View.ViewTowards.swigValue());
    assertEquals(OBStereo.BondDirection.UnknownDir, OBStereo.BondDirection.swigToEnum(3));
    assertEquals(OBStereo.Winding.UnknownWinding, OBStereo.Winding.swigToEnum(2));
    assertEquals(-1, OBStereo.NoRef);
    assertEquals(-2, OBStereo.ImplicitRef);
    // MakeRefs takes three or four ids and keeps their order.
    assertEquals(List.of(1L, 2L, 3L, 4L), nat(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(OBStereo.MakeRefs(1, 2, 3, 4))));
    SWIGTYPE_p_std__vectorT_unsigned_long_t three = OBStereo.MakeRefs(5, 6, OBStereo.ImplicitRef);
    assertTrue(OBStereo.ContainsRef(three, OBStereo.ImplicitRef));
    assertFalse(OBStereo.ContainsRef(three, 4));
    assertNotEquals(0, OBStereo.getCPtr(new OBStereo()));
  }

  @Test
  void permutatedCopiesWhilePermutateSwapsInPlace() {
    SWIGTYPE_p_std__vectorT_unsigned_long_t refs = refs(1L, 2L, 3L);
    // Permutated swaps positions 0 and 2 in a copy and leaves refs at 1,2,3; Permutate then swaps
    // 0 and 1 in refs itself.
    SWIGTYPE_p_std__vectorT_unsigned_long_t swapped = OBStereo.Permutated(refs, 0, 2);
    assertEquals(List.of(3L, 2L, 1L), nat(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(swapped)));
    assertEquals(List.of(1L, 2L, 3L), nat(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(refs)));
    OBStereo.Permutate(refs, 0, 1);
    assertEquals(List.of(2L, 1L, 3L), nat(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(refs)));
  }

  @Test
  void numInversionsCountsPairsOutOfOrder() {
    assertEquals(0, OBStereo.NumInversions(refs(1L, 2L, 3L, 4L)));
    // Fully reversed, all six pairs of four ids are out of order.
    assertEquals(6, OBStereo.NumInversions(refs(4L, 3L, 2L, 1L)));
    // Only the pair (1, ImplicitRef) is out of order here, so one inversion is counted.
    assertEquals(1, OBStereo.NumInversions(refs(1L, (long) OBStereo.ImplicitRef, 5L)));
  }

  @Test
  void containsSameRefsIgnoresOrderOnly() {
    assertTrue(OBStereo.ContainsSameRefs(refs(1L, 2L, 3L), refs(3L, 1L, 2L)));
    assertFalse(OBStereo.ContainsSameRefs(refs(1L, 2L, 3L), refs(1L, 2L, 4L)));
  }

  @Test
  void stereoUnits() {
    // A default unit is CisTrans with id NoRef and para false; the two-argument constructor also
    // leaves para false.
    OBStereoUnit unit = new OBStereoUnit();
    assertEquals(OBStereo.Type.CisTrans, unit.getType());
    assertEquals(OBStereo.NoRef, unit.getId());
    assertFalse(unit.getPara());
    unit.setType(OBStereo.Type.SquarePlanar);
    unit.setId(7);
    unit.setPara(true);
    assertEquals(OBStereo.Type.SquarePlanar, unit.getType());
    assertEquals(7, unit.getId());
    assertTrue(unit.getPara());
    OBStereoUnit full = new OBStereoUnit(OBStereo.Type.Tetrahedral, 3, true);
    assertEquals(OBStereo.Type.Tetrahedral, full.getType());
    assertTrue(full.getPara());
    OBStereoUnit two = new OBStereoUnit(OBStereo.Type.CisTrans, 4);
    assertEquals(4, two.getId());
    assertFalse(two.getPara());
  }

  @Test
  void setDataHoldsGenericData() {
    OBSetData set = new OBSetData();
    OBSerialNums serials = new OBSerialNums();
    OBSetData inner = new OBSetData();
    set.AddData(serials);
    set.AddData(inner);
    // Data is looked up by its type name, and an absent name gives null.
    assertEquals(OBSerialNums.getCPtr(serials), OBGenericData.getCPtr(set.GetData("OBSerialNums")));
    assertEquals(OBSetData.getCPtr(inner), OBGenericData.getCPtr(set.GetData("OBSetData")));
    assertNull(set.GetData("OBPairData"));
    List<Object> list = nat(vectorpOBGenericData.getCPtr(set.GetData()));
    assertEquals(2, list.size());
    // Both iterators point into the same list object that GetData returned, at 0 and at its size,
    // so they track later removals.
    miterex_javaJNI.Iter begin = nat(SWIGTYPE_p_std__vectorT_MiteRex__OBGenericData_p_t__iterator.getCPtr(set.GetBegin()));
    miterex_javaJNI.Iter end = nat(SWIGTYPE_p_std__vectorT_MiteRex__OBGenericData_p_t__iterator.getCPtr(set.GetEnd()));
    assertSame(list, begin.list);
    assertEquals(0, begin.pos);
    assertEquals(2, end.pos);

    // DeleteData removes the entry from that same list, which drops to one element.
    set.DeleteData(serials);
    assertNull(set.GetData("OBSerialNums"));
    assertEquals(1, list.size());

    ArrayList<Object> given = new ArrayList<>();
    given.add(nat(OBSerialNums.getCPtr(serials)));
    // SetData replaces all entries with a copy of the given list: clearing the list afterwards has
    // no effect, and the earlier OBSetData entry is gone.
    set.SetData(new vectorpOBGenericData(handle(given), false));
    given.clear();
    assertEquals(OBSerialNums.getCPtr(serials), OBGenericData.getCPtr(set.GetData("OBSerialNums")));
    assertNull(set.GetData("OBSetData"));
  }

  @Test
  void serialNumbersHoldAMapCopiedIn() {
    OBSerialNums serials = new OBSerialNums();
    IAtom carbon = new Atom("C"), nitrogen = new Atom("N");
    Map<Integer, IAtom> given = new TreeMap<>(Map.of(5, carbon, 2, nitrogen));
    // The map is copied in, so clearing the given map afterwards leaves both serial numbers held.
    serials.SetData(new SWIGTYPE_p_std__mapT_int_MiteRex__OBAtom_p_t(handle(given), false));
    given.clear();
    Map<Integer, IAtom> held = nat(SWIGTYPE_p_std__mapT_int_MiteRex__OBAtom_p_t.getCPtr(serials.GetData()));
    assertEquals(Map.of(5, carbon, 2, nitrogen), held);
    // The copy constructor copies the map, so removing key 5 from the original's map afterwards
    // leaves the copy's map unchanged.
    OBSerialNums copy = new OBSerialNums(serials);
    held.remove(5);
    assertEquals(Map.of(5, carbon, 2, nitrogen), nat(SWIGTYPE_p_std__mapT_int_MiteRex__OBAtom_p_t.getCPtr(copy.GetData())));
  }

  @Test
  void onlyAnOwningProxyFreesAndOnlyOnce() {
    vvpairUIntUInt owner = new vvpairUIntUInt(1);
    long cPtr = vvpairUIntUInt.getCPtr(owner);
    // An element from get is borrowed, so its delete leaves the element in place and the owner
    // still at size 1.
    vpairUIntUInt borrowed = owner.get(0);
    long element = vpairUIntUInt.getCPtr(borrowed);
    borrowed.delete();
    assertNotNull(nat(element));
    assertEquals(1, owner.size());

    // The owning delete frees the native object and sets its pointer to 0. A later delete or
    // finalize then has nothing to free.
    owner.delete();
    assertNull(nat(cPtr));
    assertEquals(0, vvpairUIntUInt.getCPtr(owner));
    owner.delete();
    owner.finalize();

    OBSetData set = new OBSetData();
    long setPtr = OBSetData.getCPtr(set);
    // A non-owning proxy over the same pointer does not free it; only finalize on the owning proxy
    // does.
    new OBGenericData(setPtr, false).delete();
    assertNotNull(nat(setPtr));
    set.finalize();
    assertNull(nat(setPtr));
    assertEquals(0, OBGenericData.getCPtr(set));
  }

  @Test
  void smallObjects() {
    dummy d = new dummy();
    obLogBuf buf = new obLogBuf();
    OBStericConformerFilter filter = new OBStericConformerFilter(0.8);
    // The native side of the steric filter keeps the cutoff passed to the constructor.
    assertEquals(0.8, ((miterex_javaJNI.StericFilter) nat(OBStericConformerFilter.getCPtr(filter))).cutoff());
    assertInstanceOf(StringBuilder.class, nat(obLogBuf.getCPtr(buf)));
    long dPtr = dummy.getCPtr(d), bufPtr = obLogBuf.getCPtr(buf), filterPtr = OBStericConformerFilter.getCPtr(filter);
    assertNotNull(nat(dPtr));
    d.delete();
    buf.delete();
    filter.delete();
    assertNull(nat(dPtr));
    assertNull(nat(bufPtr));
    assertNull(nat(filterPtr));
  }
}

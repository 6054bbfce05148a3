/*
 * Implements the binding's native calls in plain Java on top of CDK, BioJava and vecmath. A pair
 * of synchronized maps turns each Java object into a long handle and back, and every public method
 * unpacks its handle arguments, works on the objects behind them (lists, records, CDK molecules
 * and bonds) and returns new handles. The delete_ methods only drop table entries, so an object
 * stays alive while any list, facade or rotor still refers to it. The stateful parts are a stereo
 * facade built from a molecule's perceived stereo, a rotor list whose torsion rules are read from
 * a file at first use, and space groups cached by their BioJava id.
 */
package org.miterex;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import org.biojava.nbio.structure.xtal.SymoplibParser;
import org.openscience.cdk.geometry.GeometryUtil;
import org.openscience.cdk.graph.Cycles;
import org.openscience.cdk.graph.GraphUtil;
import org.openscience.cdk.graph.invariant.Canon;
import org.openscience.cdk.interfaces.IAtom;
import org.openscience.cdk.interfaces.IAtomContainer;
import org.openscience.cdk.interfaces.IBond;
import org.openscience.cdk.interfaces.IDoubleBondStereochemistry;
import org.openscience.cdk.interfaces.IStereoElement;
import org.openscience.cdk.interfaces.ITetrahedralChirality;
import org.openscience.cdk.smarts.SmartsPattern;
import org.openscience.cdk.stereo.StereoElementFactory;

/**
 * The toolkit's native side, written in Java. Each method here stands where the generated
 * intermediary declares a native, with the same name and parameters. A pointer is a handle into
 * the table below; 0 is null, and the same object always has the same handle.
 */
public class miterex_javaJNI {
  /**
   * Handle-to-object direction; handle() and free() always update it together with the reverse
   * map.
   */
  private static final Map<Long, Object> objects = new HashMap<>();
  /**
   * Keyed by identity, not equals, so two equal but distinct lists get different handles, and one
   * object always maps back to the same handle.
   */
  private static final Map<Object, Long> handles = new IdentityHashMap<>();
  /**
   * Starts at 1 because 0 means null and only ever grows, so a freed handle number is never given
   * out again; an object handled again after free gets a fresh number.
   */
  private static long next = 1;

  /**
   * Returns the object's existing handle or registers a new one. Example: the first call on list L
   * gives 1, the next new object gets 2, and L again gives 1.
   */
  static synchronized long handle(Object obj) {
    if (obj == null)
      return 0;
    Long cPtr = handles.get(obj);
    if (cPtr == null) {
      cPtr = next++;
      handles.put(obj, cPtr);
      objects.put(cPtr, obj);
    }
    return cPtr;
  }

  /**
   * The cast is unchecked, so a wrong type only surfaces as ClassCastException where the caller
   * uses the result; an unknown or freed handle gives null.
   */
  @SuppressWarnings("unchecked")
  static synchronized <T> T object(long cPtr) {
    return (T) objects.get(cPtr);
  }

  /**
   * Removes both directions of the mapping; freeing 0 or an already freed handle finds nothing and
   * changes nothing.
   */
  private static synchronized void free(long cPtr) {
    Object obj = objects.remove(cPtr);
    if (obj != null)
      handles.remove(obj);
  }

  // An iterator: a position in the list that it steps through.
  static final class Iter {
    List<?> list;
    /**
     * pos equal to list.size() is the end position, where current() gives 0.
     */
    int pos;

    Iter(List<?> list, int pos) {
      this.list = list;
      this.pos = pos;
    }
  }

  // A std::vector that remembers what reserve asked for.
  static final class Vec extends ArrayList<Object> {
    /**
     * The largest amount ever requested through reserve; capacity reports the larger of this and
     * the size, and no storage is set aside.
     */
    long reserved;
  }

  /**
   * Base of every data object; attribute is the name that OBSetData_GetData compares against.
   */
  static class GenericData {
    final String attribute;

    GenericData(String attribute) {
      this.attribute = attribute;
    }
  }

  static final class SetData extends GenericData {
    /**
     * Members in the order they were added; the same object may appear more than once.
     */
    final ArrayList<Object> list = new ArrayList<>();

    SetData() {
      super("OBSetData");
    }
  }

  static final class SerialNums extends GenericData {
    /**
     * A TreeMap, so iterating the map gives the serial numbers in ascending order.
     */
    final Map<Integer, IAtom> map = new TreeMap<>();

    SerialNums() {
      super("OBSerialNums");
    }
  }

  /**
   * Plain holder behind the OBStereoUnit accessors; nothing checks type or id when they are set.
   */
  static final class StereoUnit {
    int type;
    /**
     * Defaults to NoRef, -1, held in a long.
     */
    long id = OBStereo_NoRef_get();
    boolean para;
  }

  /**
   * Built by new_OBStericConformerFilter with the given cutoff.
   */
  record StericFilter(double cutoff) {}

  // Deep copy of a value: vectors, pairs and points are copied, pointers are kept.
  private static Object copy(Object value) {
    // Lists are copied element by element through recursion, so a vector of vectors gets fresh
    // inner lists; values that are neither lists, long[] pairs nor points, such as boxed numbers
    // or atoms, are shared.
    if (value instanceof List<?> list) {
      ArrayList<Object> result = new ArrayList<>();
      for (Object element : list)
        result.add(copy(element));
      return result;
    }
    if (value instanceof long[] pair)
      return pair.clone();
    if (value instanceof Point3d point)
      return new Point3d(point);
    return value;
  }

  /**
   * Each element comes from its own supplier call, so no two elements are shared; with n = 0 the
   * supplier is never called, which is why the empty constructors pass null.
   */
  private static long newVector(long n, Supplier<Object> element) {
    Vec vector = new Vec();
    for (long i = 0; i < n; i++)
      vector.add(element.get());
    return handle(vector);
  }

  /**
   * Every vector kind is a List, so one helper serves them all.
   */
  private static long size(long self) {
    return ((List<?>) object(self)).size();
  }

  /**
   * Gives a handle to the stored element itself, not a copy, so writing through it changes the
   * vector; a null pointer element gives 0, and an index out of range throws
   * IndexOutOfBoundsException.
   */
  private static long element(long self, int i) {
    return handle(((List<?>) object(self)).get(i));
  }

  // Copies the value into the element, which keeps its handle.
  @SuppressWarnings("unchecked")
  private static void assign(long self, int i, long value) {
    // The source is copied first, so the vector never shares storage with val; the target keeps
    // its identity and therefore its handle.
    Object source = copy(object(value)), target = ((List<?>) object(self)).get(i);
    // Pairs are overwritten in place and any other element is treated as a list whose contents are
    // replaced. Example: setting [1,2] over [7,8] leaves the same array, now holding 1 and 2.
    if (target instanceof long[] pair) {
      System.arraycopy((long[]) source, 0, pair, 0, pair.length);
    } else {
      ((List<Object>) target).clear();
      ((List<Object>) target).addAll((List<Object>) source);
    }
  }

  /**
   * Pointer vectors hold the referenced object itself, not a copy; a value of 0 stores null.
   */
  private static void setPointer(long self, int i, long value) {
    List<Object> list = object(self);
    list.set(i, object(value));
  }

  // Upcasts: a handle stands for the object whichever proxy holds it.
  public static long OBRotorRules_SWIGUpcast(long cPtr) { return cPtr; }
  public static long OBSerialNums_SWIGUpcast(long cPtr) { return cPtr; }
  public static long OBSetData_SWIGUpcast(long cPtr) { return cPtr; }
  public static long OBSquarePlanarStereo_SWIGUpcast(long cPtr) { return cPtr; }
  public static long OBStereoBase_SWIGUpcast(long cPtr) { return cPtr; }
  public static long OBTetraPlanarStereo_SWIGUpcast(long cPtr) { return cPtr; }
  public static long OBTetrahedralStereo_SWIGUpcast(long cPtr) { return cPtr; }
  public static long OBCisTransStereo_SWIGUpcast(long cPtr) { return cPtr; }
  public static long OBStericConformerFilter_SWIGUpcast(long cPtr) { return cPtr; }
  public static long obLogBuf_SWIGUpcast(long cPtr) { return cPtr; }

  /**
   * Deleting only unregisters the handle; the object stays reachable from any vector, facade or
   * rotor list that still holds it.
   */
  public static void delete_OBRotorList(long cPtr) { free(cPtr); }
  public static void delete_OBRotorRule(long cPtr) { free(cPtr); }
  public static void delete_OBRotorRules(long cPtr) { free(cPtr); }
  public static void delete_OBSSMatch(long cPtr) { free(cPtr); }
  public static void delete_OBSerialNums(long cPtr) { free(cPtr); }
  public static void delete_OBSetData(long cPtr) { free(cPtr); }
  public static void delete_OBSmartsMatcher(long cPtr) { free(cPtr); }
  public static void delete_OBSquarePlanarStereo(long cPtr) { free(cPtr); }
  public static void delete_OBSquarePlanarConfig(long cPtr) { free(cPtr); }
  public static void delete_OBStereo(long cPtr) { free(cPtr); }
  public static void delete_OBStereoBase(long cPtr) { free(cPtr); }
  public static void delete_OBStereoFacade(long cPtr) { free(cPtr); }
  public static void delete_OBStereoUnit(long cPtr) { free(cPtr); }
  public static void delete_OBStericConformerFilter(long cPtr) { free(cPtr); }
  public static void delete_OBConformerFilter(long cPtr) { free(cPtr); }
  public static void delete_OBGenericData(long cPtr) { free(cPtr); }
  public static void delete_OBGlobalDataBase(long cPtr) { free(cPtr); }
  public static void delete_SpaceGroup(long cPtr) { free(cPtr); }
  public static void delete_dummy(long cPtr) { free(cPtr); }
  public static void delete_obLogBuf(long cPtr) { free(cPtr); }
  public static void delete_stringbuf(long cPtr) { free(cPtr); }
  public static void delete_vectorpOBInternalCoord(long cPtr) { free(cPtr); }
  public static void delete_vectorpOBRing(long cPtr) { free(cPtr); }
  public static void delete_vectorvInt(long cPtr) { free(cPtr); }
  public static void delete_vectorvVector3(long cPtr) { free(cPtr); }
  public static void delete_vpairUIntUInt(long cPtr) { free(cPtr); }
  public static void delete_vvpairUIntUInt(long cPtr) { free(cPtr); }

  // Vectors
  public static long new_vectorvInt__SWIG_0() { return newVector(0, null); }
  /**
   * The n inner vectors are distinct empty lists, because ArrayList::new runs once per element.
   */
  public static long new_vectorvInt__SWIG_1(long n) { return newVector(n, ArrayList::new); }
  public static long vectorvInt_size(long self, vectorvInt jself) { return size(self); }
  public static long vectorvInt_get(long self, vectorvInt jself, int i) { return element(self, i); }
  /**
   * Replaces the inner vector's contents with a copy of val, so later changes to val do not show
   * through this vector.
   */
  public static void vectorvInt_set(long self, vectorvInt jself, int i, long val, vectorInt jval) { assign(self, i, val); }

  public static long new_vectorpOBRing__SWIG_0() { return newVector(0, null); }
  /**
   * Starts with n null pointers.
   */
  public static long new_vectorpOBRing__SWIG_1(long n) { return newVector(n, () -> null); }
  public static long vectorpOBRing_size(long self, vectorpOBRing jself) { return size(self); }
  public static long vectorpOBRing_get(long self, vectorpOBRing jself, int i) { return element(self, i); }
  /**
   * Stores the ring object itself, so the vector and the caller then share it.
   */
  public static void vectorpOBRing_set(long self, vectorpOBRing jself, int i, long val, OBRing jval) { setPointer(self, i, val); }

  public static long new_vpairUIntUInt__SWIG_0() { return newVector(0, null); }
  /**
   * Each pair is its own long[2] holding zeros.
   */
  public static long new_vpairUIntUInt__SWIG_1(long n) { return newVector(n, () -> new long[2]); }
  public static long vpairUIntUInt_size(long self, vpairUIntUInt jself) { return size(self); }
  public static long vpairUIntUInt_get(long self, vpairUIntUInt jself, int i) { return element(self, i); }
  public static void vpairUIntUInt_set(long self, vpairUIntUInt jself, int i, long val, pairUIntUInt jval) { assign(self, i, val); }

  public static long new_vectorvVector3__SWIG_0() { return newVector(0, null); }
  public static long new_vectorvVector3__SWIG_1(long n) { return newVector(n, ArrayList::new); }
  public static long vectorvVector3_size(long self, vectorvVector3 jself) { return size(self); }
  public static long vectorvVector3_get(long self, vectorvVector3 jself, int i) { return element(self, i); }
  public static void vectorvVector3_set(long self, vectorvVector3 jself, int i, long val, vectorVector3 jval) { assign(self, i, val); }

  public static long new_vectorpOBInternalCoord__SWIG_0() { return newVector(0, null); }
  public static long new_vectorpOBInternalCoord__SWIG_1(long n) { return newVector(n, () -> null); }
  public static long vectorpOBInternalCoord_size(long self, vectorpOBInternalCoord jself) { return size(self); }
  public static long vectorpOBInternalCoord_get(long self, vectorpOBInternalCoord jself, int i) { return element(self, i); }
  public static void vectorpOBInternalCoord_set(long self, vectorpOBInternalCoord jself, int i, long val, OBInternalCoord jval) { setPointer(self, i, val); }

  public static long new_vvpairUIntUInt__SWIG_0() { return newVector(0, null); }
  public static long new_vvpairUIntUInt__SWIG_1(long n) { return newVector(n, ArrayList::new); }
  public static long vvpairUIntUInt_size(long self, vvpairUIntUInt jself) { return size(self); }
  public static long vvpairUIntUInt_get(long self, vvpairUIntUInt jself, int i) { return element(self, i); }
  public static void vvpairUIntUInt_set(long self, vvpairUIntUInt jself, int i, long val, vpairUIntUInt jval) { assign(self, i, val); }
  /**
   * Empty is measured by size alone; a reserved amount does not count.
   */
  public static boolean vvpairUIntUInt_isEmpty(long self, vvpairUIntUInt jself) { return size(self) == 0; }
  public static void vvpairUIntUInt_clear(long self, vvpairUIntUInt jself) { ((Vec) object(self)).clear(); }
  /**
   * Appends a copy, so later edits to x do not reach the stored pair vector.
   */
  public static void vvpairUIntUInt_add(long self, vvpairUIntUInt jself, long x, vpairUIntUInt jx) { ((Vec) object(self)).add(copy(object(x))); }

  /**
   * Example: size 3 after reserve(10) gives 10; growing to 12 elements then gives 12.
   */
  public static long vvpairUIntUInt_capacity(long self, vvpairUIntUInt jself) {
    Vec vector = object(self);
    return Math.max(vector.size(), vector.reserved);
  }

  /**
   * Only ever raises the recorded value; a smaller n leaves it as it is.
   */
  public static void vvpairUIntUInt_reserve(long self, vvpairUIntUInt jself, long n) {
    Vec vector = object(self);
    vector.reserved = Math.max(vector.reserved, n);
  }

  // Stereo references: the enum values are their positions in the declarations.
  public static int OBStereo_CisTrans_get() { return 0; }
  public static int OBStereo_ExtendedCisTrans_get() { return 1; }
  public static int OBStereo_SquarePlanar_get() { return 2; }
  public static int OBStereo_Tetrahedral_get() { return 3; }
  public static int OBStereo_ExtendedTetrahedral_get() { return 4; }
  public static int OBStereo_TrigonalBipyramidal_get() { return 5; }
  public static int OBStereo_Octahedral_get() { return 6; }
  /**
   * A separate enumeration from the stereo types, so NotStereo shares 0 with CisTrans.
   */
  public static int OBStereo_NotStereo_get() { return 0; }
  public static int OBStereo_UpBond_get() { return 1; }
  public static int OBStereo_DownBond_get() { return 2; }
  public static int OBStereo_UnknownDir_get() { return 3; }
  /**
   * These shape numbers are the ones reshape and the square-planar config use: 0 for U, 1 for Z, 2
   * for 4.
   */
  public static int OBStereo_ShapeU_get() { return 0; }
  public static int OBStereo_ShapeZ_get() { return 1; }
  public static int OBStereo_Shape4_get() { return 2; }
  public static int OBStereo_ViewFrom_get() { return 0; }
  public static int OBStereo_ViewTowards_get() { return 1; }
  public static int OBStereo_Clockwise_get() { return 0; }
  public static int OBStereo_AntiClockwise_get() { return 1; }
  public static int OBStereo_UnknownWinding_get() { return 2; }
  /**
   * Negative markers; compared as unsigned 64-bit values they become the largest refs, which
   * NumInversions relies on.
   */
  public static int OBStereo_NoRef_get() { return -1; }
  public static int OBStereo_ImplicitRef_get() { return -2; }

  /**
   * A bare Object gives the proxy a unique handle and nothing more.
   */
  public static long new_OBStereo() { return handle(new Object()); }
  /**
   * A mutable list of boxed longs, so Permutate can swap its entries in place.
   */
  public static long OBStereo_MakeRefs__SWIG_0(long u, long v, long w, long x) { return handle(new ArrayList<>(List.of(u, v, w, x))); }
  public static long OBStereo_MakeRefs__SWIG_1(long u, long v, long w) { return handle(new ArrayList<>(List.of(u, v, w))); }

  /**
   * Compares as multisets: order is ignored but counts matter. Example: [1,2,2] against [2,1,2] is
   * true, [1,2] against [1,2,2] is false; signed sorting suffices because it only needs to be
   * consistent.
   */
  public static boolean OBStereo_ContainsSameRefs(long refs1, long refs2) {
    List<Long> sorted1 = new ArrayList<>(object(refs1)), sorted2 = new ArrayList<>(object(refs2));
    Collections.sort(sorted1);
    Collections.sort(sorted2);
    return sorted1.equals(sorted2);
  }

  /**
   * search is boxed to a Long, so it only matches Long elements of the same value.
   */
  public static boolean OBStereo_ContainsRef(long refs, long search) {
    return ((List<?>) object(refs)).contains(search);
  }

  // Refs are unsigned: NoRef and ImplicitRef stand after every atom id.
  public static int OBStereo_NumInversions(long refs) {
    // Counts pairs that stand out of order. Example: [3,1,2] gives 2 from (3,1) and (3,2), and
    // [-1,5] gives 1 because NoRef compares as the largest unsigned value.
    List<Long> list = object(refs);
    int count = 0;
    for (int i = 0; i < list.size(); i++)
      for (int j = i + 1; j < list.size(); j++)
        if (Long.compareUnsigned(list.get(i), list.get(j)) > 0)
          count++;
    return count;
  }

  /**
   * Swaps in place, so every holder of this refs handle sees the change.
   */
  public static void OBStereo_Permutate(long refs, int swap1, int swap2) {
    Collections.swap(object(refs), swap1, swap2);
  }

  /**
   * Swaps a copy, leaving refs as it was.
   */
  public static long OBStereo_Permutated(long refs, int swap1, int swap2) {
    List<Long> result = new ArrayList<>(object(refs));
    Collections.swap(result, swap1, swap2);
    return handle(result);
  }

  /**
   * Defaults: type 0, id NoRef, para false.
   */
  public static long new_OBStereoUnit__SWIG_0() { return handle(new StereoUnit()); }
  /**
   * Delegates with para false.
   */
  public static long new_OBStereoUnit__SWIG_2(int type, long id) { return new_OBStereoUnit__SWIG_1(type, id, false); }

  public static long new_OBStereoUnit__SWIG_1(int type, long id, boolean para) {
    StereoUnit unit = new StereoUnit();
    unit.type = type;
    unit.id = id;
    unit.para = para;
    return handle(unit);
  }

  public static void OBStereoUnit_type_set(long self, OBStereoUnit jself, int type) { ((StereoUnit) object(self)).type = type; }
  public static int OBStereoUnit_type_get(long self, OBStereoUnit jself) { return ((StereoUnit) object(self)).type; }
  public static void OBStereoUnit_id_set(long self, OBStereoUnit jself, long id) { ((StereoUnit) object(self)).id = id; }
  public static long OBStereoUnit_id_get(long self, OBStereoUnit jself) { return ((StereoUnit) object(self)).id; }
  public static void OBStereoUnit_para_set(long self, OBStereoUnit jself, boolean para) { ((StereoUnit) object(self)).para = para; }
  public static boolean OBStereoUnit_para_get(long self, OBStereoUnit jself) { return ((StereoUnit) object(self)).para; }

  // Generic data
  public static long new_OBSetData() { return handle(new SetData()); }
  /**
   * Stores the object itself, so the set and the caller share it; adding the same item twice keeps
   * both entries.
   */
  public static void OBSetData_AddData(long self, OBSetData jself, long data, OBGenericData jdata) { ((SetData) object(self)).list.add(object(data)); }
  /**
   * Hands out the live list, so edits through the returned handle change the set.
   */
  public static long OBSetData_GetData__SWIG_2(long self, OBSetData jself) { return handle(((SetData) object(self)).list); }

  public static void OBSetData_SetData(long self, OBSetData jself, long dataList, vectorpOBGenericData jdataList) {
    // dataList is copied before the clear, so passing the set's own list from GetData does not
    // leave it empty.
    List<Object> list = ((SetData) object(self)).list, given = new ArrayList<>(object(dataList));
    list.clear();
    list.addAll(given);
  }

  /**
   * Gives the first member, in insertion order, whose attribute equals the name; members that are
   * not GenericData are skipped, nested sets are not searched, and no match gives 0.
   */
  public static long OBSetData_GetData__SWIG_0(long self, OBSetData jself, String attribute) {
    for (Object data : ((SetData) object(self)).list)
      if (data instanceof GenericData generic && generic.attribute.equals(attribute))
        return handle(data);
    return 0;
  }

  /**
   * The iterator shares the live list, so adding or removing members later changes what it refers
   * to.
   */
  public static long OBSetData_GetBegin(long self, OBSetData jself) {
    return handle(new Iter(((SetData) object(self)).list, 0));
  }

  /**
   * The end position is the size at the time of the call.
   */
  public static long OBSetData_GetEnd(long self, OBSetData jself) {
    List<Object> list = ((SetData) object(self)).list;
    return handle(new Iter(list, list.size()));
  }

  /**
   * Matches by identity and removes only the first occurrence; an item that is not present leaves
   * the list unchanged.
   */
  public static void OBSetData_DeleteData(long self, OBSetData jself, long data, OBGenericData jdata) {
    List<Object> list = ((SetData) object(self)).list;
    Object target = object(data);
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i) == target) {
        list.remove(i);
        return;
      }
    }
  }

  public static long new_OBSerialNums__SWIG_0() { return handle(new SerialNums()); }
  /**
   * Hands out the live map, not a copy.
   */
  public static long OBSerialNums_GetData(long self, OBSerialNums jself) { return handle(((SerialNums) object(self)).map); }

  /**
   * Copies the entries into a new map; the atoms themselves are shared.
   */
  public static long new_OBSerialNums__SWIG_1(long other, OBSerialNums jother) {
    SerialNums copy = new SerialNums();
    copy.map.putAll(((SerialNums) object(other)).map);
    return handle(copy);
  }

  public static void OBSerialNums_SetData(long self, OBSerialNums jself, long serialMap) {
    // The given map is copied first, so passing this object's own map from GetData does not leave
    // it empty.
    Map<Integer, IAtom> map = ((SerialNums) object(self)).map, given = new TreeMap<>((Map<Integer, IAtom>) object(serialMap));
    map.clear();
    map.putAll(given);
  }

  // Small objects
  public static long new_dummy() { return handle(new Object()); }
  public static long new_obLogBuf() { return handle(new StringBuilder()); }
  public static long new_OBStericConformerFilter(double cutoff) { return handle(new StericFilter(cutoff)); }

  // SMARTS matching: mlist gets one list per mapping, 1-based atom indices in pattern-atom order.
  private static boolean match(IAtomContainer mol, SmartsPattern pattern, long mlist, boolean single, int first) {
    // Cleared first, so a search with no mappings leaves mlist empty.
    List<Object> list = object(mlist);
    list.clear();
    for (int[] mapping : pattern.matchAll(mol)) {
      // first is a 1-based atom index while matchAll gives 0-based indices, hence the +1. Example:
      // first = 3 keeps only mappings whose first pattern atom is atom index 2.
      if (first != -1 && mapping[0] + 1 != first)
        continue;
      ArrayList<Integer> indices = new ArrayList<>();
      for (int id : mapping)
        indices.add(id + 1);
      list.add(indices);
      // With single set, the loop stops after the first mapping that passed the filter.
      if (single)
        break;
    }
    // True when at least one mapping was kept.
    return !list.isEmpty();
  }

  /**
   * Binds a molecule and a pattern so Match can search later without being given them again.
   */
  record SSMatch(IAtomContainer mol, SmartsPattern pattern) {}

  public static long new_OBSmartsMatcher() { return handle(new Object()); }
  public static long new_OBSSMatch(long mol, OBMol jmol, long pattern) { return handle(new SSMatch(object(mol), object(pattern))); }

  public static boolean OBSmartsMatcher_match__SWIG_0(long self, OBSmartsMatcher jself, long mol, OBMol jmol, long pattern, long mlist, vectorvInt jmlist, boolean single) {
    // -1 turns the first-atom filter off.
    return match(object(mol), object(pattern), mlist, single, -1);
  }

  public static boolean OBSmartsMatcher_match__SWIG_1(long self, OBSmartsMatcher jself, long mol, OBMol jmol, long pattern, long mlist, vectorvInt jmlist) {
    return match(object(mol), object(pattern), mlist, false, -1);
  }

  /**
   * index keeps only mappings that begin at that 1-based atom, with -1 keeping all; the boolean
   * result is dropped, so the caller reads mlist.
   */
  public static void OBSSMatch_Match__SWIG_0(long self, OBSSMatch jself, long mlist, vectorvInt jmlist, int index) {
    SSMatch ss = object(self);
    match(ss.mol(), ss.pattern(), mlist, false, index);
  }

  public static void OBSSMatch_Match__SWIG_1(long self, OBSSMatch jself, long mlist, vectorvInt jmlist) {
    OBSSMatch_Match__SWIG_0(self, jself, mlist, jmlist, -1);
  }

  // Stereo: found by the atom ids of its centre, or of both atoms of its double bond.
  static class Stereo extends GenericData {
    final int type;
    final IAtomContainer mol;
    final long[] ids;
    /**
     * Starts true; only SetSpecified changes it.
     */
    boolean specified = true;

    /**
     * ids are 0-based atom indices in mol.
     */
    Stereo(String attribute, int type, IAtomContainer mol, long... ids) {
      super(attribute);
      this.type = type;
      this.mol = mol;
      this.ids = ids;
    }

    /**
     * find() looks stereo up by these ids; a subclass may give a different set.
     */
    long[] ids() {
      return ids;
    }
  }

  // A centre, four refs and the shape they are listed in.
  record SquarePlanarConfig(long center, long[] refs, int shape) {}

  // Holds its config with the refs in ShapeU.
  static final class SquarePlanar extends Stereo {
    /**
     * Until a config is set, the centre is -1 (NoRef) and there are no refs, which IsValid reports
     * as invalid.
     */
    SquarePlanarConfig config = new SquarePlanarConfig(-1, new long[0], 0);

    SquarePlanar(IAtomContainer mol) {
      super("OBSquarePlanarStereo", OBStereo_SquarePlanar_get(), mol);
    }

    /**
     * Found by its centre atom alone.
     */
    long[] ids() {
      return new long[] {config.center()};
    }
  }

  /**
   * Holds the stereo found when the facade was built; later changes to the molecule do not update
   * it.
   */
  static final class Facade {
    final List<Stereo> tetrahedral = new ArrayList<>(), cisTrans = new ArrayList<>(), squarePlanar = new ArrayList<>();
  }

  /**
   * With perceiveStereo, and only when the molecule has no stereo elements yet, CDK perceives them
   * from 3D coordinates, else 2D, else none; the result is written into the molecule itself, so
   * later facades see it too.
   */
  private static long newFacade(long mol, boolean perceiveStereo) {
    IAtomContainer m = object(mol);
    if (perceiveStereo && !m.stereoElements().iterator().hasNext()) {
      if (GeometryUtil.has3DCoordinates(m))
        m.setStereoElements(StereoElementFactory.using3DCoordinates(m).createAll());
      else if (GeometryUtil.has2DCoordinates(m))
        m.setStereoElements(StereoElementFactory.using2DCoordinates(m).createAll());
    }
    Facade facade = new Facade();
    // Stereo elements of any other kind are skipped.
    for (IStereoElement<?, ?> element : m.stereoElements()) {
      if (element instanceof ITetrahedralChirality t) {
        facade.tetrahedral.add(new Stereo("OBTetrahedralStereo", OBStereo_Tetrahedral_get(), m, m.indexOf(t.getChiralAtom())));
      } else if (element instanceof IDoubleBondStereochemistry d) {
        IBond bond = d.getStereoBond();
        facade.cisTrans.add(new Stereo("OBCisTransStereo", OBStereo_CisTrans_get(), m, m.indexOf(bond.getBegin()), m.indexOf(bond.getEnd())));
      } else if (element instanceof org.openscience.cdk.stereo.SquarePlanar sp) {
        long[] refs = new long[4];
        for (int i = 0; i < 4; i++) {
          IAtom carrier = sp.getCarriers().get(i);
          // A carrier equal to the focus marks an implicit position and becomes ImplicitRef.
          refs[i] = carrier.equals(sp.getFocus()) ? OBStereo_ImplicitRef_get() : m.indexOf(carrier);
        }
        // CDK's @SP1 lists the refs in ShapeU, @SP2 in Shape4, @SP3 in ShapeZ.
        int shape = new int[] {0, 0, 2, 1}[sp.getConfigOrder()];
        // Example: config order 3 gives shape 1 (Z) and order 2 gives shape 2 (4); order 1 gives
        // U.
        SquarePlanar stereo = new SquarePlanar(m);
        // reshape from that shape back to U works because each swap undoes itself, so the config
        // is stored as U with shape 0. Example: Shape4 [a,b,c,d] is stored as [a,c,b,d].
        stereo.config = new SquarePlanarConfig(m.indexOf(sp.getFocus()), reshape(refs, shape), 0);
        facade.squarePlanar.add(stereo);
      }
    }
    return handle(facade);
  }

  /**
   * Gives the first stereo, in list order, with atomId among its ids, so either atom of a double
   * bond finds its cis/trans entry; 0 when none matches.
   */
  private static long find(List<Stereo> list, long atomId) {
    for (Stereo stereo : list)
      for (long id : stereo.ids())
        if (id == atomId)
          return handle(stereo);
    return 0;
  }

  private static Facade facade(long self) {
    return object(self);
  }

  public static long new_OBStereoFacade__SWIG_0(long mol, OBMol jmol, boolean perceiveStereo) { return newFacade(mol, perceiveStereo); }
  public static long new_OBStereoFacade__SWIG_1(long mol, OBMol jmol) { return newFacade(mol, true); }
  public static long OBStereoFacade_NumTetrahedralStereo(long self, OBStereoFacade jself) { return facade(self).tetrahedral.size(); }
  public static boolean OBStereoFacade_HasTetrahedralStereo(long self, OBStereoFacade jself, long atomId) { return find(facade(self).tetrahedral, atomId) != 0; }
  public static long OBStereoFacade_GetTetrahedralStereo(long self, OBStereoFacade jself, long atomId) { return find(facade(self).tetrahedral, atomId); }
  public static long OBStereoFacade_NumCisTransStereo(long self, OBStereoFacade jself) { return facade(self).cisTrans.size(); }
  public static boolean OBStereoFacade_HasCisTransStereo(long self, OBStereoFacade jself, long atomId) { return find(facade(self).cisTrans, atomId) != 0; }
  public static long OBStereoFacade_GetCisTransStereo(long self, OBStereoFacade jself, long atomId) { return find(facade(self).cisTrans, atomId); }
  public static long OBStereoFacade_NumSquarePlanarStereo(long self, OBStereoFacade jself) { return facade(self).squarePlanar.size(); }
  public static boolean OBStereoFacade_HasSquarePlanarStereo(long self, OBStereoFacade jself, long atomId) { return find(facade(self).squarePlanar, atomId) != 0; }
  public static long OBStereoFacade_GetSquarePlanarStereo(long self, OBStereoFacade jself, long atomId) { return find(facade(self).squarePlanar, atomId); }

  /**
   * The molecule the stereo was perceived on or created with.
   */
  public static long OBStereoBase_GetMolecule(long self, OBStereoBase jself) { return handle(((Stereo) object(self)).mol); }
  public static int OBStereoBase_GetType(long self, OBStereoBase jself) { return ((Stereo) object(self)).type; }
  public static void OBStereoBase_SetSpecified(long self, OBStereoBase jself, boolean flag) { ((Stereo) object(self)).specified = flag; }
  public static boolean OBStereoBase_IsSpecified(long self, OBStereoBase jself) { return ((Stereo) object(self)).specified; }

  // ShapeU goes round the square; ShapeZ swaps its last two refs, Shape4 its middle two. Each
  // swap undoes itself, so the same call turns U into a shape and that shape back into U.
  private static long[] reshape(long[] refs, int shape) {
    long[] result = refs.clone();
    // Any other length, such as an unset config's empty array, and shape 0 come back as a plain
    // copy.
    if (result.length == 4 && shape != 0) {
      // Example: from U [a,b,c,d], Z (1) swaps positions 2 and 3 to give [a,b,d,c], and 4 (2)
      // swaps positions 1 and 2 to give [a,c,b,d].
      int i = shape == 1 ? 2 : 1;
      result[i] = refs[i + 1];
      result[i + 1] = refs[i];
    }
    return result;
  }

  private static SquarePlanarConfig config(long self) {
    return ((SquarePlanar) object(self)).config;
  }

  /**
   * Index of ref among the stored U-ordered refs, or -1; with duplicate refs the first position
   * wins.
   */
  private static int position(long self, long ref) {
    long[] refs = config(self).refs();
    for (int i = 0; i < refs.length; i++)
      if (refs[i] == ref)
        return i;
    return -1;
  }

  public static long new_OBSquarePlanarStereo(long mol, OBMol jmol) { return handle(new SquarePlanar(object(mol))); }

  /**
   * Valid needs a centre other than NoRef and exactly four refs.
   */
  public static boolean OBSquarePlanarStereo_IsValid(long self, OBSquarePlanarStereo jself) {
    return config(self).center() != OBStereo_NoRef_get() && config(self).refs().length == 4;
  }

  /**
   * In U order the refs go round the square, so trans partners stand two apart: positions 0 and 2,
   * or 1 and 3.
   */
  public static boolean OBSquarePlanarStereo_IsTrans(long self, OBSquarePlanarStereo jself, long a, long b) {
    int i = position(self, a), j = position(self, b);
    return i >= 0 && j >= 0 && (i + 2) % 4 == j;
  }

  /**
   * Cis needs both refs present, at different positions and not opposite, so adjacent. Example:
   * positions 1 and 2 are cis, positions 1 and 3 are trans.
   */
  public static boolean OBSquarePlanarStereo_IsCis(long self, OBSquarePlanarStereo jself, long a, long b) {
    int i = position(self, a), j = position(self, b);
    return i >= 0 && j >= 0 && i != j && (i + 2) % 4 != j;
  }

  /**
   * The ref opposite, or NoRef when ref is not in the config.
   */
  public static long OBSquarePlanarStereo_GetTransRef(long self, OBSquarePlanarStereo jself, long ref) {
    int i = position(self, ref);
    return i < 0 ? OBStereo_NoRef_get() : config(self).refs()[(i + 2) % 4];
  }

  /**
   * The two neighbours of ref, next and previous round the square; an empty list when ref is not
   * in the config.
   */
  public static long OBSquarePlanarStereo_GetCisRefs(long self, OBSquarePlanarStereo jself, long ref) {
    int i = position(self, ref);
    long[] refs = config(self).refs();
    return handle(i < 0 ? new ArrayList<Long>() : new ArrayList<>(List.of(refs[(i + 1) % 4], refs[(i + 3) % 4])));
  }

  /**
   * Stores the config converted to U from its stated shape; the given record itself is not kept.
   */
  public static void OBSquarePlanarStereo_SetConfig(long self, OBSquarePlanarStereo jself, long cfg, OBSquarePlanarConfig jcfg) {
    SquarePlanarConfig given = object(cfg);
    ((SquarePlanar) object(self)).config = new SquarePlanarConfig(given.center(), reshape(given.refs(), given.shape()), 0);
  }

  /**
   * NoRef as start means the refs are not rotated.
   */
  public static long OBSquarePlanarStereo_GetConfig__SWIG_0(long self, OBSquarePlanarStereo jself, int shape) {
    return OBSquarePlanarStereo_GetConfig__SWIG_2(self, jself, OBStereo_NoRef_get(), shape);
  }

  public static long OBSquarePlanarStereo_GetConfig__SWIG_1(long self, OBSquarePlanarStereo jself) {
    return OBSquarePlanarStereo_GetConfig__SWIG_2(self, jself, OBStereo_NoRef_get(), 0);
  }

  // The refs in that shape, beginning at ref start when start is one of them.
  public static long OBSquarePlanarStereo_GetConfig__SWIG_2(long self, OBSquarePlanarStereo jself, long start, int shape) {
    SquarePlanarConfig config = config(self);
    long[] refs = config.refs().clone();
    // position is -1 when start is not among the refs, so the loop below does not run and the
    // stored order is kept.
    int i = position(self, start);
    // Rotates in U order. Example: refs [a,b,c,d] and start c (i = 2) give [c,d,a,b].
    for (int k = 0; k < refs.length && i >= 0; k++)
      refs[k] = config.refs()[(i + k) % 4];
    // The rotation happens in U and only then is the result reshaped, so the returned shape field
    // names the order the refs are in.
    return handle(new SquarePlanarConfig(config.center(), reshape(refs, shape), shape));
  }

  public static long OBSquarePlanarStereo_GetConfig__SWIG_3(long self, OBSquarePlanarStereo jself, long start) {
    return OBSquarePlanarStereo_GetConfig__SWIG_2(self, jself, start, 0);
  }

  // Rotor rules and the rotor list
  static final class RotorRule {
    final String smarts;
    /**
     * null when the SMARTS failed to parse; IsValid reports this, and increments() then finds no
     * mappings for the rule.
     */
    final SmartsPattern pattern;
    /**
     * Four 1-based pattern-atom positions; copyOf pads a shorter array with 0 and cuts a longer
     * one to four.
     */
    final int[] refs;
    final ArrayList<Double> vals;
    final double weight;
    double delta;

    RotorRule(String smarts, int[] refs, List<Double> vals, double weight) {
      SmartsPattern parsed = null;
      try {
        parsed = SmartsPattern.create(smarts);
      } catch (IllegalArgumentException e) {
        // an invalid rule
      }
      this.smarts = smarts;
      this.pattern = parsed;
      this.refs = Arrays.copyOf(refs, 4);
      this.vals = new ArrayList<>(vals);
      this.weight = weight;
    }
  }

  static final class RotorRules {
    /**
     * null means the bundled rotor-rules.txt resource.
     */
    String fileName;
    /**
     * read is set before the file is opened, so a failed read is not retried until setFileName
     * clears it again.
     */
    boolean quiet, read;
    final List<RotorRule> rules = new ArrayList<>();
    // For a bond that no rule matches: the delta, then the torsion values.
    final Map<String, double[]> defaults = new HashMap<>(Map.of(
        "sp3-sp3", new double[] {15, 60, 180, 300},
        "sp2-sp3", new double[] {15, 0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330},
        "sp2-sp2", new double[] {15, 0, 180}));
  }

  static final class Rotor {
    final IBond bond;
    /**
     * 1-based atom indices of the torsion, filled in by AssignTorVals.
     */
    final int[] refs = new int[4];
    final ArrayList<Double> vals = new ArrayList<>();
    /**
     * A one-element array, so increments() can write the delta back through it.
     */
    final double[] delta = new double[1];
    /**
     * 0-based atom indices, filled in by SetRotAtoms and SetEvalAtoms.
     */
    BitSet rotAtoms = new BitSet(), evalAtoms = new BitSet();

    Rotor(IBond bond) {
      this.bond = bond;
    }
  }

  static final class RotorList {
    final ArrayList<Rotor> rotors = new ArrayList<>();
    /**
     * 0-based bond and atom indices; both start empty, meaning nothing is fixed.
     */
    BitSet fixedBonds = new BitSet(), fixedAtoms = new BitSet();
    boolean keepSymmetricVals;
    /**
     * Each list has its own rules, read the first time torsions are assigned.
     */
    final RotorRules rules = new RotorRules();
  }

  // The bundled file, or the named one; fields that begin with # are comments.
  private static void read(RotorRules rules) {
    rules.read = true;
    // Clearing first makes a re-read replace the rules; the defaults map is not reset, so default
    // values read earlier remain.
    rules.rules.clear();
    // With a fileName, a missing file throws FileNotFoundException, an IOException, which the
    // catch below handles.
    try (BufferedReader in = new BufferedReader(new InputStreamReader(rules.fileName == null
        ? miterex_javaJNI.class.getResourceAsStream("rotor-rules.txt") : new FileInputStream(rules.fileName), StandardCharsets.UTF_8))) {
      for (String line; (line = in.readLine()) != null; ) {
        List<String> fields = new ArrayList<>();
        // Splits on whitespace and stops at the first field starting with #, so "sp3-sp3 15 60 #
        // note" keeps three fields.
        for (String field : line.trim().split("\\s+")) {
          if (field.startsWith("#"))
            break;
          fields.add(field);
        }
        // Lines with fewer than three fields, including blank and comment-only lines, are skipped.
        if (fields.size() < 3)
          continue;
        // A first field naming a default class replaces that default with the numbers that follow;
        // any other line is a SMARTS, four ref positions, a delta and the torsion values.
        boolean isDefault = rules.defaults.containsKey(fields.get(0));
        // Example rule line "S 1 2 3 4 20 0 120 240": refs 1 to 4 and numbers [20,0,120,240], so
        // delta 20 and values 0, 120 and 240. A non-numeric field throws NumberFormatException out
        // of read.
        double[] numbers = fields.stream().skip(isDefault ? 1 : 5).mapToDouble(Double::parseDouble).toArray();
        if (isDefault) {
          rules.defaults.put(fields.get(0), numbers);
        } else {
          int[] refs = fields.stream().skip(1).limit(4).mapToInt(Integer::parseInt).toArray();
          // Rules read from the file always get weight 1.
          RotorRule rule = new RotorRule(fields.get(0), refs, Arrays.stream(numbers).skip(1).boxed().toList(), 1);
          rule.delta = numbers[0];
          rules.rules.add(rule);
        }
      }
    } catch (IOException e) {
      // The defaults and any rules added before the failure stay in force.
      if (!rules.quiet)
        System.err.println("warning: cannot read the rotor rules in " + rules.fileName + "; the defaults stand");
    }
  }

  /**
   * An atom counts as sp2 when any of its bonds is double or aromatic; any other atom, including
   * one with a triple bond, counts as sp3 here.
   */
  private static boolean isSp2(IAtomContainer mol, IAtom atom) {
    for (IBond bond : mol.getConnectedBondsList(atom))
      if (bond.getOrder() == IBond.Order.DOUBLE || bond.isAromatic())
        return true;
    return false;
  }

  // A heavy neighbour of atom other than not, or -1.
  private static int heavyNeighbour(IAtomContainer mol, IAtom atom, IAtom not) {
    // Gives the first such neighbour's 0-based index in connection order, or -1 when the atom has
    // only hydrogens or the excluded atom.
    for (IAtom other : mol.getConnectedAtomsList(atom))
      if (!other.equals(not) && other.getAtomicNumber() > 1)
        return mol.indexOf(other);
    return -1;
  }

  // refAtoms are 1-based and ordered from the bond's begin atom.
  private static void increments(RotorRules rules, IAtomContainer mol, IBond bond, int[] refAtoms, List<Double> vals, double[] delta) {
    // Reads the rule file at first use, and again after setFileName clears the flag.
    if (!rules.read)
      read(rules);
    int begin = mol.indexOf(bond.getBegin()), end = mol.indexOf(bond.getEnd());
    // Rules are tried in file order, and the first mapping that lies along the bond wins.
    for (RotorRule rule : rules.rules) {
      for (int[] mapping : rule.pattern == null ? List.<int[]>of() : rule.pattern.matchAll(mol)) {
        // Turns each 1-based rule ref into the matched atom's 0-based index.
        int[] ids = Arrays.stream(rule.refs).map(ref -> mapping[ref - 1]).toArray();
        // The middle two refs must be the bond's atoms, in either direction. Example: ids
        // [9,4,2,7] for a bond from 2 to 4 run reversed, so refAtoms becomes [8,3,5,10].
        boolean reversed = ids[1] == end && ids[2] == begin;
        if (reversed || ids[1] == begin && ids[2] == end) {
          Arrays.setAll(refAtoms, i -> ids[reversed ? 3 - i : i] + 1);
          vals.clear();
          vals.addAll(rule.vals);
          delta[0] = rule.delta;
          return;
        }
      }
    }
    // No rule matched, so the default class comes from the two ends: both sp2, one of them, or
    // neither.
    boolean sp2Begin = isSp2(mol, bond.getBegin()), sp2End = isSp2(mol, bond.getEnd());
    double[] values = rules.defaults.get(sp2Begin && sp2End ? "sp2-sp2" : sp2Begin || sp2End ? "sp2-sp3" : "sp3-sp3");
    // Each end contributes its first heavy neighbour away from the bond; a missing one, -1,
    // becomes 0 after the +1 below.
    int[] ids = {heavyNeighbour(mol, bond.getBegin(), bond.getEnd()), begin, end, heavyNeighbour(mol, bond.getEnd(), bond.getBegin())};
    Arrays.setAll(refAtoms, i -> ids[i] + 1);
    vals.clear();
    // values[0] is the delta and the rest are torsions. Example: the built-in sp2-sp2 entry gives
    // vals 0 and 180 and delta 15.
    Arrays.stream(values).skip(1).forEach(vals::add);
    delta[0] = values[0];
  }

  // The atoms reached from start without crossing bond.
  private static BitSet side(IAtomContainer mol, IBond bond, IAtom start) {
    // pop takes from the head and add appends at the tail, so atoms are visited breadth first; the
    // order does not change the resulting set.
    BitSet seen = new BitSet();
    ArrayDeque<IAtom> todo = new ArrayDeque<>(List.of(start));
    seen.set(mol.indexOf(start));
    while (!todo.isEmpty()) {
      IAtom atom = todo.pop();
      for (IBond next : mol.getConnectedBondsList(atom)) {
        IAtom other = next.getOther(atom);
        // Only the given bond is excluded, so for a ring bond the search goes round the ring and
        // the set holds both sides.
        if (!next.equals(bond) && !seen.get(mol.indexOf(other))) {
          seen.set(mol.indexOf(other));
          todo.add(other);
        }
      }
    }
    return seen;
  }

  private static boolean hasTripleBond(IAtomContainer mol, IAtom atom) {
    for (IBond bond : mol.getConnectedBondsList(atom))
      if (bond.getOrder() == IBond.Order.TRIPLE)
        return true;
    return false;
  }

  // The other neighbours of atom when it has two or more and all are symmetry-equivalent, else 0.
  private static int symmetricNeighbours(IAtomContainer mol, long[] classes, IAtom atom, IAtom not) {
    List<IAtom> others = new ArrayList<>(mol.getConnectedAtomsList(atom));
    // remove(Object) drops the atom across the bond, compared by equals.
    others.remove(not);
    // Any implicit hydrogen on the end makes the result 0, even when its explicit neighbours are
    // all equivalent.
    Integer hydrogens = atom.getImplicitHydrogenCount();
    // Every neighbour's class is compared with the first one's. Example: an end with three
    // explicit, equivalent hydrogens besides the bond gives 3; one with two different neighbours
    // gives 0.
    for (IAtom other : others)
      if (classes[mol.indexOf(other)] != classes[mol.indexOf(others.get(0))])
        return 0;
    return others.size() >= 2 && (hydrogens == null || hydrogens == 0) ? others.size() : 0;
  }

  private static RotorList rotors(long self) {
    return object(self);
  }

  /**
   * rotAtoms must be an int[] handle and vals a List<Double> handle; the rule keeps copies of
   * both.
   */
  public static long new_OBRotorRule(String smarts, long rotAtoms, long vals, vectorDouble jvals, double weight) {
    return handle(new RotorRule(smarts, object(rotAtoms), object(vals), weight));
  }

  public static boolean OBRotorRule_IsValid(long self, OBRotorRule jself) { return ((RotorRule) object(self)).pattern != null; }
  /**
   * refAtoms must be an int[] of at least four entries; the rule's refs are copied into it.
   */
  public static void OBRotorRule_GetReferenceAtoms(long self, OBRotorRule jself, long refAtoms) { System.arraycopy(((RotorRule) object(self)).refs, 0, object(refAtoms), 0, 4); }
  public static void OBRotorRule_SetDelta(long self, OBRotorRule jself, double delta) { ((RotorRule) object(self)).delta = delta; }
  public static double OBRotorRule_GetDelta(long self, OBRotorRule jself) { return ((RotorRule) object(self)).delta; }
  /**
   * The rule's live list, not a copy.
   */
  public static long OBRotorRule_GetTorsionVals(long self, OBRotorRule jself) { return handle(((RotorRule) object(self)).vals); }
  public static long OBRotorRule_GetSmartsString(long self, OBRotorRule jself) { return handle(((RotorRule) object(self)).smarts); }
  public static long OBRotorRule_GetSmartsPattern(long self, OBRotorRule jself) { return handle(((RotorRule) object(self)).pattern); }

  public static long new_OBRotorRules() { return handle(new RotorRules()); }
  public static void OBRotorRules_Quiet(long self, OBRotorRules jself) { ((RotorRules) object(self)).quiet = true; }

  // The rule file to read at the next use.
  private static void setFileName(RotorRules rules, long fileName) {
    // fileName is a handle to a String; clearing read makes the next increments() call read that
    // file.
    rules.fileName = object(fileName);
    rules.read = false;
  }

  public static void OBRotorRules_SetFilename(long self, OBRotorRules jself, long fileName) { setFileName(object(self), fileName); }

  /**
   * refAtoms (int[4]), vals (List<Double>) and delta (double[1]) are filled in place.
   */
  public static void OBRotorRules_GetRotorIncrements(long self, OBRotorRules jself, long mol, OBMol jmol, long bond, OBBond jbond, long refAtoms, long vals, vectorDouble jvals, long delta) {
    increments(object(self), object(mol), object(bond), object(refAtoms), object(vals), object(delta));
  }

  public static long new_OBRotorList() { return handle(new RotorList()); }
  public static void OBRotorList_Clear(long self, OBRotorList jself) { rotors(self).rotors.clear(); }
  public static long OBRotorList_Size(long self, OBRotorList jself) { return rotors(self).rotors.size(); }
  /**
   * Looked up by the bond's index in its container, the same numbering the SetFixedBonds bits use.
   */
  public static boolean OBRotorList_IsFixedBond(long self, OBRotorList jself, long bond, OBBond jbond) { return rotors(self).fixedBonds.get(((IBond) object(bond)).getIndex()); }
  public static boolean OBRotorList_HasFixedBonds(long self, OBRotorList jself) { return !rotors(self).fixedBonds.isEmpty(); }
  /**
   * Cloned, so later changes to the caller's bit set do not reach the list.
   */
  public static void OBRotorList_SetFixedBonds(long self, OBRotorList jself, long bits, OBBitVec jbits) { rotors(self).fixedBonds = (BitSet) ((BitSet) object(bits)).clone(); }
  public static void OBRotorList_SetFixAtoms(long self, OBRotorList jself, long bits, OBBitVec jbits) { rotors(self).fixedAtoms = (BitSet) ((BitSet) object(bits)).clone(); }
  public static boolean OBRotorList_HasFixedAtoms(long self, OBRotorList jself) { return !rotors(self).fixedAtoms.isEmpty(); }
  /**
   * Sets the quiet flag on the list's own rules, which silences the read warning.
   */
  public static void OBRotorList_SetQuiet(long self, OBRotorList jself) { rotors(self).rules.quiet = true; }
  /**
   * Makes RemoveSymVals return without changing any values.
   */
  public static void OBRotorList_IgnoreSymmetryRemoval(long self, OBRotorList jself) { rotors(self).keepSymmetricVals = true; }
  /**
   * The iterator runs over the live rotor list.
   */
  public static long OBRotorList_BeginRotors(long self, OBRotorList jself) { return handle(new Iter(rotors(self).rotors, 0)); }
  public static long OBRotorList_EndRotors(long self, OBRotorList jself) { return handle(new Iter(rotors(self).rotors, rotors(self).rotors.size())); }

  /**
   * Only records the rule file; it is read the next time torsions are assigned.
   */
  public static void OBRotorList_Init(long self, OBRotorList jself, long fileName) { setFileName(rotors(self).rules, fileName); }

  public static boolean OBRotorList_FindRotors(long self, OBRotorList jself, long mol, OBMol jmol) {
    RotorList list = rotors(self);
    IAtomContainer m = object(mol);
    // Ring flags must be set before isInRing is read below.
    Cycles.markRingAtomsAndBonds(m);
    // Rotors from any earlier call are replaced.
    list.rotors.clear();
    for (IBond bond : m.bonds()) {
      IAtom begin = bond.getBegin(), end = bond.getEnd();
      // Keeps only single bonds outside rings, not fixed, with a heavy neighbour beyond each end
      // and no triple bond at either end. Example: in butane only the middle C-C passes, since
      // each end carbon has only hydrogens beyond it.
      if (bond.getOrder() != IBond.Order.SINGLE || bond.isInRing() || list.fixedBonds.get(bond.getIndex())
          || heavyNeighbour(m, begin, end) < 0 || heavyNeighbour(m, end, begin) < 0 || hasTripleBond(m, begin) || hasTripleBond(m, end))
        continue;
      // A bond with fixed atoms on both sides would move some fixed atom whichever side turned, so
      // it is skipped; fixed atoms on one side only leave it a rotor.
      if (!list.fixedAtoms.isEmpty() && side(m, bond, begin).intersects(list.fixedAtoms) && side(m, bond, end).intersects(list.fixedAtoms))
        continue;
      list.rotors.add(new Rotor(bond));
    }
    // Always true, even when no rotor was found; Setup checks Size instead.
    return true;
  }

  /**
   * The moving atoms are those on the end atom's side of each bond.
   */
  public static boolean OBRotorList_SetRotAtoms(long self, OBRotorList jself, long mol, OBMol jmol) {
    for (Rotor rotor : rotors(self).rotors)
      rotor.rotAtoms = side(object(mol), rotor.bond, rotor.bond.getEnd());
    return true;
  }

  /**
   * Falls back to the begin atom's side when the end side contains a fixed atom, so the fixed
   * atoms stay on the side that does not move.
   */
  public static void OBRotorList_SetRotAtomsByFix(long self, OBRotorList jself, long mol, OBMol jmol) {
    RotorList list = rotors(self);
    for (Rotor rotor : list.rotors) {
      rotor.rotAtoms = side(object(mol), rotor.bond, rotor.bond.getEnd());
      if (rotor.rotAtoms.intersects(list.fixedAtoms))
        rotor.rotAtoms = side(object(mol), rotor.bond, rotor.bond.getBegin());
    }
  }

  // Each rotor's eval atoms: the atoms bonded to either end of its bond, whose torsions it turns.
  public static boolean OBRotorList_SetEvalAtoms(long self, OBRotorList jself, long mol, OBMol jmol) {
    IAtomContainer m = object(mol);
    // True when any rotor got at least one eval atom.
    boolean found = false;
    for (Rotor rotor : rotors(self).rotors) {
      // A fresh set on every call, so rerunning does not accumulate atoms.
      rotor.evalAtoms = new BitSet();
      for (IAtom end : rotor.bond.atoms())
        for (IAtom other : m.getConnectedAtomsList(end))
          if (!rotor.bond.contains(other))
            rotor.evalAtoms.set(m.indexOf(other));
      found |= !rotor.evalAtoms.isEmpty();
    }
    return found;
  }

  // Identifies the same eval atoms as SetEvalAtoms.
  public static boolean OBRotorList_IdentifyEvalAtoms(long self, OBRotorList jself, long mol, OBMol jmol) {
    return OBRotorList_SetEvalAtoms(self, jself, mol, jmol);
  }

  /**
   * Each rotor gets the first matching rule or its class default; the first call reads the rule
   * file.
   */
  public static boolean OBRotorList_AssignTorVals(long self, OBRotorList jself, long mol, OBMol jmol) {
    for (Rotor rotor : rotors(self).rotors)
      increments(rotors(self).rules, object(mol), rotor.bond, rotor.refs, rotor.vals, rotor.delta);
    return true;
  }

  // An end whose n other neighbours are all equivalent repeats every 360/n degrees.
  public static void OBRotorList_RemoveSymVals(long self, OBRotorList jself, long mol, OBMol jmol) {
    // Set by IgnoreSymmetryRemoval.
    if (rotors(self).keepSymmetricVals)
      return;
    IAtomContainer m = object(mol);
    // Canon.symmetry gives equal class values to atoms that CDK finds topologically equivalent.
    long[] classes = Canon.symmetry(m, GraphUtil.toAdjList(m));
    for (Rotor rotor : rotors(self).rotors) {
      for (IAtom end : rotor.bond.atoms()) {
        // Both ends of the bond are checked, and each can remove further values.
        int n = symmetricNeighbours(m, classes, end, rotor.bond.getOther(end));
        // Values are brought into [0, 360) and kept only below 360/n. Example: n = 3 with 60, 180
        // and 300 keeps only 60; n = 2 with 0 and 180 keeps 0.
        if (n >= 2)
          rotor.vals.removeIf(value -> (value % 360 + 360) % 360 >= 360.0 / n);
      }
    }
  }

  /**
   * The order matters: rotors must exist before eval atoms and torsions, and torsions before
   * symmetric values are removed; moving atoms are not set here. True only when at least one rotor
   * was found.
   */
  public static boolean OBRotorList_Setup(long self, OBRotorList jself, long mol, OBMol jmol) {
    OBRotorList_FindRotors(self, jself, mol, jmol);
    OBRotorList_SetEvalAtoms(self, jself, mol, jmol);
    OBRotorList_AssignTorVals(self, jself, mol, jmol);
    OBRotorList_RemoveSymVals(self, jself, mol, jmol);
    return OBRotorList_Size(self, jself) > 0;
  }

  /**
   * 0 past the end, and also when the element there is null.
   */
  private static long current(Iter iterator) {
    return iterator.pos < iterator.list.size() ? handle(iterator.list.get(iterator.pos)) : 0;
  }

  // Sets the iterator to the first element of list; gives that element, or null past the end.
  private static long begin(long iterator, List<?> list) {
    Iter it = object(iterator);
    // Rebinds the iterator to the given list, so one iterator object can be reused for another
    // list.
    it.list = list;
    it.pos = 0;
    return current(it);
  }

  /**
   * Steps once; stepping past the end keeps giving 0 because pos only grows.
   */
  private static long next(long iterator) {
    Iter it = object(iterator);
    it.pos++;
    return current(it);
  }

  public static long OBRotorList_BeginRotor(long self, OBRotorList jself, long iterator) { return begin(iterator, rotors(self).rotors); }
  public static long OBRotorList_NextRotor(long self, OBRotorList jself, long iterator) { return next(iterator); }

  // Space groups
  static final class Group {
    String hmName = "", hallName = "";
    long id;
    /**
     * Operations as 4x4 affine matrices applied to fractional coordinates, which Transform wraps
     * into the unit cell.
     */
    final ArrayList<Matrix4d> transforms = new ArrayList<>();
  }

  /**
   * Cache keyed by BioJava group id, so repeated lookups give the same Group and therefore the
   * same handle.
   */
  private static final Map<Integer, Group> table = new HashMap<>();

  // A group of BioJava's table, built the first time it is asked for.
  private static synchronized long tableGroup(org.biojava.nbio.structure.xtal.SpaceGroup found) {
    // A null group gives handle 0.
    if (found == null)
      return 0;
    // Built once per id: hmName from the short symbol and the operations from operations();
    // hallName stays empty.
    return handle(table.computeIfAbsent(found.getId(), id -> {
      Group group = new Group();
      group.hmName = found.getShortSymbol();
      group.id = id;
      group.transforms.addAll(operations(found));
      return group;
    }));
  }

  // Every operation of the table's group; getTransformations() leaves out the identity.
  private static List<Matrix4d> operations(org.biojava.nbio.structure.xtal.SpaceGroup group) {
    List<Matrix4d> operations = new ArrayList<>();
    // Each matrix is copied, so changes to a Group's transforms do not reach BioJava's.
    for (int i = 0; i < group.getNumOperators(); i++)
      operations.add(new Matrix4d(group.getTransformation(i)));
    return operations;
  }

  private static Group group(long self) {
    return object(self);
  }

  // One operation, three comma-separated sums of signed x, y, z and constants (1/2, 0.5).
  private static Matrix4d parseTransform(String xyz) {
    Matrix4d transform = new Matrix4d();
    // The bottom-right 1 makes it affine; the rest of the last row stays 0 from the zero matrix.
    transform.setElement(3, 3, 1);
    // Spaces are removed and case is lowered, so "-Y, X+1/2" parses like "-y,x+1/2".
    String[] rows = xyz.toLowerCase().replace(" ", "").split(",");
    for (int row = 0; row < 3; row++) {
      // Each term is an optional sign and a run of characters without signs. Example: row "-x+1/2"
      // gives (-, x) then (+, 1/2), so element (row, 0) becomes -1 and (row, 3) becomes 0.5.
      Matcher term = Pattern.compile("([+-]?)([^+-]+)").matcher(rows[row]);
      while (term.find()) {
        double sign = term.group(1).equals("-") ? -1 : 1;
        String value = term.group(2);
        // A lone x, y or z picks column 0, 1 or 2; anything else is a constant for the translation
        // column.
        int column = "xyz".indexOf(value);
        if (column < 0) {
          String[] fraction = value.split("/");
          sign *= Double.parseDouble(fraction[0]) / (fraction.length > 1 ? Double.parseDouble(fraction[1]) : 1);
          column = 3;
        }
        // Terms add up, so a repeated term sums into the same element.
        transform.setElement(row, column, transform.getElement(row, column) + sign);
      }
    }
    return transform;
  }

  /**
   * Brings x into [0, 1); the >= 1 check covers rounding. Example: -1e-17 minus its floor rounds
   * to 1.0, which becomes 0.
   */
  private static double wrap(double x) {
    double wrapped = x - Math.floor(x);
    return wrapped >= 1 ? 0 : wrapped;
  }

  // Equal within 1e-5, where the given columns count modulo 1.
  private static boolean same(double[] a, double[] b, int periodicFrom) {
    for (int i = 0; i < a.length; i++) {
      double d = Math.abs(a[i] - b[i]);
      // For periodic columns d % 1 and 1 - d % 1 give the distance to the nearest whole number, so
      // translations 0 and 1 count as equal. Example: 0.999999 against 0 differs by 1e-6, within
      // tolerance.
      if ((i >= periodicFrom ? Math.min(d % 1, 1 - d % 1) : d) > 1e-5)
        return false;
    }
    return true;
  }

  // The upper 3x4 part, column by column: the translation comes last.
  private static double[] operation(Matrix4d m) {
    double[] elements = new double[12];
    // Column-major: i % 3 is the row and i / 3 the column, so entries 9 to 11 are the translation,
    // which is why sameOperations passes 9.
    for (int i = 0; i < 12; i++)
      elements[i] = m.getElement(i % 3, i / 3);
    return elements;
  }

  /**
   * Needs the same count and a match in b for each operation of a, comparing translations modulo
   * whole cells; matches are not paired one to one.
   */
  private static boolean sameOperations(List<Matrix4d> a, List<Matrix4d> b) {
    if (a.size() != b.size())
      return false;
    for (Matrix4d op : a)
      if (b.stream().noneMatch(other -> same(operation(op), operation(other), 9)))
        return false;
    return true;
  }

  public static long new_SpaceGroup() { return handle(new Group()); }
  public static void SpaceGroup_SetHMName__SWIG_0(long self, SpaceGroup jself, String name) { group(self).hmName = name; }
  public static void SpaceGroup_SetHallName__SWIG_0(long self, SpaceGroup jself, String name) { group(self).hallName = name; }
  public static void SpaceGroup_SetId(long self, SpaceGroup jself, long idx) { group(self).id = idx; }
  /**
   * The string is parsed at once, so a malformed one throws here.
   */
  public static void SpaceGroup_AddTransform(long self, SpaceGroup jself, String xyz) { group(self).transforms.add(parseTransform(xyz)); }
  public static String SpaceGroup_GetHMName(long self, SpaceGroup jself) { return group(self).hmName; }
  public static String SpaceGroup_GetHallName(long self, SpaceGroup jself) { return group(self).hallName; }
  public static long SpaceGroup_GetId(long self, SpaceGroup jself) { return group(self).id; }
  /**
   * Valid once the group holds at least one operation.
   */
  public static boolean SpaceGroup_IsValid(long self, SpaceGroup jself) { return !group(self).transforms.isEmpty(); }
  /**
   * Looks the name up in BioJava's symop table; the cached Group is shared by every caller.
   */
  public static long SpaceGroup_GetSpaceGroup__SWIG_0(String name) { return tableGroup(SymoplibParser.getSpaceGroup(name)); }
  public static long SpaceGroup_GetSpaceGroup__SWIG_2(long idx) { return tableGroup(SymoplibParser.getSpaceGroup((int) idx)); }

  // Every image of v, brought into the unit cell, each position once.
  public static long SpaceGroup_Transform(long self, SpaceGroup jself, long v, vector3 jv) {
    ArrayList<Point3d> images = new ArrayList<>();
    // Each operation acts on a fresh copy, so the point behind v is left unchanged.
    for (Matrix4d transform : group(self).transforms) {
      Point3d image = new Point3d((Point3d) object(v));
      transform.transform(image);
      image.set(wrap(image.x), wrap(image.y), wrap(image.z));
      double[] xyz = {image.x, image.y, image.z};
      // Coordinates are already wrapped, so images are compared directly. Example: for the group
      // with the identity and inversion, v = (0.25, 0.25, 0.25) gives (0.25, 0.25, 0.25) and,
      // after -0.25 wraps, (0.75, 0.75, 0.75).
      if (images.stream().noneMatch(other -> same(new double[] {other.x, other.y, other.z}, xyz, 0)))
        images.add(image);
    }
    return handle(images);
  }

  /**
   * Rebinds itr to this group's operations and gives the first, or 0 when the group has none.
   */
  public static long SpaceGroup_BeginTransform(long self, SpaceGroup jself, long itr) { return begin(itr, group(self).transforms); }
  public static long SpaceGroup_NextTransform(long self, SpaceGroup jself, long itr) { return next(itr); }

  // The table's group named by sg's symbol, else the one with its number, else the one with the
  // same operations.
  public static long SpaceGroup_Find(long sg, SpaceGroup jsg) {
    Group given = group(sg);
    // The symbol is tried first; what spellings count as a match is up to the parser's name
    // lookup.
    long found = SpaceGroup_GetSpaceGroup__SWIG_0(given.hmName);
    if (found == 0)
      found = SpaceGroup_GetSpaceGroup__SWIG_2(given.id);
    if (found != 0)
      return found;
    // Last, every table group is compared by operations, modulo whole-cell translations, and the
    // first match met is returned.
    for (var candidate : SymoplibParser.getAllSpaceGroups().values())
      if (sameOperations(given.transforms, operations(candidate)))
        return tableGroup(candidate);
    // 0 when neither symbol, number nor operations match.
    return 0;
  }
}

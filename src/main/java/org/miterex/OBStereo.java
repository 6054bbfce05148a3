/*
 * Holds static helpers that work on native vectors of unsigned reference ids, several type-safe
 * enumeration classes whose integer values come from native getters, and the reference constants
 * NoRef and ImplicitRef. Every static helper unwraps its vector arguments with getCPtr and
 * forwards them to miterex_javaJNI, and the helpers that return a vector wrap the result as an
 * owning object. Each enumeration class follows one pattern: its constants are created at class
 * load with values read from native code and collected in a swigValues array, and swigToEnum maps
 * raw integers back to constants. An instance frees its native object only if it was created with
 * ownership.
 */
package org.miterex;

public class OBStereo {
  /**
   * Native address of the wrapped object; it becomes zero after delete.
   */
  private long swigCPtr;
  /**
   * When true, delete frees the native object; wrappers built with false only borrow it.
   */
  protected boolean swigCMemOwn;

  protected OBStereo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBStereo obj)
  {
    // Maps a null wrapper to pointer 0, so null can be passed on as a zero pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the free, so repeated delete calls, such as an explicit
    // one followed by finalize, free the native object once; synchronized stops two threads from
    // both passing this check.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      miterex_javaJNI.delete_OBStereo(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * The four- and three-argument overloads build a new native vector from the given ids and return
   * it as an owning wrapper.
   */
  public static SWIGTYPE_p_std__vectorT_unsigned_long_t MakeRefs(long u, long v, long w, long x) {
    return new SWIGTYPE_p_std__vectorT_unsigned_long_t(miterex_javaJNI.OBStereo_MakeRefs__SWIG_0(u, v, w, x), true);
  }

  public static SWIGTYPE_p_std__vectorT_unsigned_long_t MakeRefs(long u, long v, long w) {
    return new SWIGTYPE_p_std__vectorT_unsigned_long_t(miterex_javaJNI.OBStereo_MakeRefs__SWIG_1(u, v, w), true);
  }

  public static boolean ContainsSameRefs(SWIGTYPE_p_std__vectorT_unsigned_long_t refs1, SWIGTYPE_p_std__vectorT_unsigned_long_t refs2) {
    return miterex_javaJNI.OBStereo_ContainsSameRefs(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(refs1), SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(refs2));
  }

  public static boolean ContainsRef(SWIGTYPE_p_std__vectorT_unsigned_long_t refs, long search) {
    return miterex_javaJNI.OBStereo_ContainsRef(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(refs), search);
  }

  public static int NumInversions(SWIGTYPE_p_std__vectorT_unsigned_long_t refs) {
    return miterex_javaJNI.OBStereo_NumInversions(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(refs));
  }

  /**
   * Permutate returns nothing and acts through the passed vector's native pointer, while
   * Permutated returns a separate owning vector wrapper.
   */
  public static void Permutate(SWIGTYPE_p_std__vectorT_unsigned_long_t refs, int swap1, int swap2) {
    miterex_javaJNI.OBStereo_Permutate(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(refs), swap1, swap2);
  }

  public static SWIGTYPE_p_std__vectorT_unsigned_long_t Permutated(SWIGTYPE_p_std__vectorT_unsigned_long_t refs, int swap1, int swap2) {
    return new SWIGTYPE_p_std__vectorT_unsigned_long_t(miterex_javaJNI.OBStereo_Permutated(SWIGTYPE_p_std__vectorT_unsigned_long_t.getCPtr(refs), swap1, swap2), true);
  }

  public OBStereo() {
    this(miterex_javaJNI.new_OBStereo(), true);
  }

  /**
   * The constants are created in declaration order during class initialization, each with its
   * native value, and they are initialized before swigValues gathers them.
   */
  public final static class Type {
    public final static Type CisTrans = new Type("CisTrans", miterex_javaJNI.OBStereo_CisTrans_get());
    public final static Type ExtendedCisTrans = new Type("ExtendedCisTrans", miterex_javaJNI.OBStereo_ExtendedCisTrans_get());
    public final static Type SquarePlanar = new Type("SquarePlanar", miterex_javaJNI.OBStereo_SquarePlanar_get());
    public final static Type Tetrahedral = new Type("Tetrahedral", miterex_javaJNI.OBStereo_Tetrahedral_get());
    public final static Type ExtendedTetrahedral = new Type("ExtendedTetrahedral", miterex_javaJNI.OBStereo_ExtendedTetrahedral_get());
    public final static Type TrigonalBipyramidal = new Type("TrigonalBipyramidal", miterex_javaJNI.OBStereo_TrigonalBipyramidal_get());
    public final static Type Octahedral = new Type("Octahedral", miterex_javaJNI.OBStereo_Octahedral_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Fast path: when a value equals its array index, it selects its constant directly, for
     * example value 2 returns swigValues[2] if that entry holds 2. Otherwise a linear scan looks
     * for a match, and an unknown value throws IllegalArgumentException.
     */
    public static Type swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    /**
     * The one-argument constructor takes swigNext and increments it, while the explicit-value
     * constructors set swigNext to one past their value, following C enum numbering.
     */
    private Type(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Type(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * An alias copies another constant's value, and implicit numbering continues from that value.
     */
    private Type(String swigName, Type swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Array order is the index the swigToEnum fast path relies on. swigNext is declared after the
     * constants, so its initializer resets it to 0 after they have run.
     */
    private static Type[] swigValues = { CisTrans, ExtendedCisTrans, SquarePlanar, Tetrahedral, ExtendedTetrahedral, TrigonalBipyramidal, Octahedral };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * BondDirection, Shape, View and Winding repeat the Type pattern; only the constant names and
   * their native values differ.
   */
  public final static class BondDirection {
    public final static BondDirection NotStereo = new BondDirection("NotStereo", miterex_javaJNI.OBStereo_NotStereo_get());
    public final static BondDirection UpBond = new BondDirection("UpBond", miterex_javaJNI.OBStereo_UpBond_get());
    public final static BondDirection DownBond = new BondDirection("DownBond", miterex_javaJNI.OBStereo_DownBond_get());
    public final static BondDirection UnknownDir = new BondDirection("UnknownDir", miterex_javaJNI.OBStereo_UnknownDir_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static BondDirection swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + BondDirection.class + " with value " + swigValue);
    }

    private BondDirection(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private BondDirection(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private BondDirection(String swigName, BondDirection swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static BondDirection[] swigValues = { NotStereo, UpBond, DownBond, UnknownDir };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public final static class Shape {
    public final static Shape ShapeU = new Shape("ShapeU", miterex_javaJNI.OBStereo_ShapeU_get());
    public final static Shape ShapeZ = new Shape("ShapeZ", miterex_javaJNI.OBStereo_ShapeZ_get());
    public final static Shape Shape4 = new Shape("Shape4", miterex_javaJNI.OBStereo_Shape4_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Shape values go to native code through swigValue(), as in OBSquarePlanarStereo.GetConfig,
     * and come back through this lookup.
     */
    public static Shape swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Shape.class + " with value " + swigValue);
    }

    private Shape(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Shape(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Shape(String swigName, Shape swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Shape[] swigValues = { ShapeU, ShapeZ, Shape4 };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public final static class View {
    public final static View ViewFrom = new View("ViewFrom", miterex_javaJNI.OBStereo_ViewFrom_get());
    public final static View ViewTowards = new View("ViewTowards", miterex_javaJNI.OBStereo_ViewTowards_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static View swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + View.class + " with value " + swigValue);
    }

    private View(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private View(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private View(String swigName, View swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static View[] swigValues = { ViewFrom, ViewTowards };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public final static class Winding {
    public final static Winding Clockwise = new Winding("Clockwise", miterex_javaJNI.OBStereo_Clockwise_get());
    public final static Winding AntiClockwise = new Winding("AntiClockwise", miterex_javaJNI.OBStereo_AntiClockwise_get());
    public final static Winding UnknownWinding = new Winding("UnknownWinding", miterex_javaJNI.OBStereo_UnknownWinding_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static Winding swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Winding.class + " with value " + swigValue);
    }

    private Winding(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Winding(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Winding(String swigName, Winding swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Winding[] swigValues = { Clockwise, AntiClockwise, UnknownWinding };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Read once from native code at class load. These are int constants, while the reference
   * parameters elsewhere are long, so they widen when passed in.
   */
  public final static int NoRef = miterex_javaJNI.OBStereo_NoRef_get();
  public final static int ImplicitRef = miterex_javaJNI.OBStereo_ImplicitRef_get();

}

/*
 * Wraps a native space-group object by its address, and each method forwards swigCPtr and this to
 * a matching miterex_javaJNI call. Objects from the public constructor own their native object and
 * give it back through delete, called directly or from finalize. Objects returned by the static
 * lookups are built with ownership false, so delete on them only zeroes the address. A native
 * result of 0 becomes null.
 */
package org.miterex;

/**
 * Handle symmetry space groups for crystals.
 */
public class SpaceGroup {
  private long swigCPtr;
  /**
   * True only for objects made by the public constructor; every lookup here passes false.
   */
  protected boolean swigCMemOwn;

  protected SpaceGroup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SpaceGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Being synchronized, and clearing the flag before the native call, means a direct call and the
   * finalizer call make at most one native delete call between them; afterwards methods pass
   * address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_SpaceGroup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SpaceGroup() {
    this(miterex_javaJNI.new_SpaceGroup(), true);
  }

  public void SetHMName(String name) {
    miterex_javaJNI.SpaceGroup_SetHMName__SWIG_0(swigCPtr, this, name);
  }

  public void SetHallName(String name) {
    miterex_javaJNI.SpaceGroup_SetHallName__SWIG_0(swigCPtr, this, name);
  }

  public void SetId(long idx) {
    miterex_javaJNI.SpaceGroup_SetId(swigCPtr, this, idx);
  }

  public void AddTransform(String xyz) {
    miterex_javaJNI.SpaceGroup_AddTransform(swigCPtr, this, xyz);
  }

  public String GetHMName() {
    return miterex_javaJNI.SpaceGroup_GetHMName(swigCPtr, this);
  }

  public String GetHallName() {
    return miterex_javaJNI.SpaceGroup_GetHallName(swigCPtr, this);
  }

  public long GetId() {
    return miterex_javaJNI.SpaceGroup_GetId(swigCPtr, this);
  }

  public SWIGTYPE_p_std__listT_MiteRex__vector3_t Transform(vector3 v) {
    return new SWIGTYPE_p_std__listT_MiteRex__vector3_t(miterex_javaJNI.SpaceGroup_Transform(swigCPtr, this, vector3.getCPtr(v), v), true);
  }

  /**
   * The iterator is passed by address. A 0 result comes back as null, which ends a walk started
   * here and continued with NextTransform. Each transform3d is built with ownership false.
   */
  public transform3d BeginTransform(SWIGTYPE_p_std__listT_MiteRex__transform3d_p_t__const_iterator itr) {
    long cPtr = miterex_javaJNI.SpaceGroup_BeginTransform(swigCPtr, this, SWIGTYPE_p_std__listT_MiteRex__transform3d_p_t__const_iterator.getCPtr(itr));
    return (cPtr == 0) ? null : new transform3d(cPtr, false);
  }

  public transform3d NextTransform(SWIGTYPE_p_std__listT_MiteRex__transform3d_p_t__const_iterator itr) {
    long cPtr = miterex_javaJNI.SpaceGroup_NextTransform(swigCPtr, this, SWIGTYPE_p_std__listT_MiteRex__transform3d_p_t__const_iterator.getCPtr(itr));
    return (cPtr == 0) ? null : new transform3d(cPtr, false);
  }

  /**
   * Retrieve data for the specified space group. i.e. the Hermann-Mauguin
   * symbol, the number of transforms and the list of transform_p(s).
   */
  public static SpaceGroup GetSpaceGroup(String HMName) {
    // Returns null when the name matches nothing natively; a found group is a non-owning view.
    long cPtr = miterex_javaJNI.SpaceGroup_GetSpaceGroup__SWIG_0(HMName);
    return (cPtr == 0) ? null : new SpaceGroup(cPtr, false);
  }

  public static SpaceGroup GetSpaceGroup(long idx) {
    long cPtr = miterex_javaJNI.SpaceGroup_GetSpaceGroup__SWIG_2(idx);
    return (cPtr == 0) ? null : new SpaceGroup(cPtr, false);
  }

  /**
   * A null sg is sent as address 0; a match comes back non-owning, otherwise null.
   */
  public static SpaceGroup Find(SpaceGroup sg) {
    long cPtr = miterex_javaJNI.SpaceGroup_Find(SpaceGroup.getCPtr(sg), sg);
    return (cPtr == 0) ? null : new SpaceGroup(cPtr, false);
  }

  public boolean IsValid() {
    return miterex_javaJNI.SpaceGroup_IsValid(swigCPtr, this);
  }

}

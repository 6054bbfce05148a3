/*
 * Wraps a native square-planar stereo object in a Java handle, and each public method forwards the
 * stored pointer to a matching static method on miterex_javaJNI. The constructor gives the
 * superclass an upcast pointer and keeps the original pointer here, so this class and its parent
 * each hold a handle of their own type to the same native object. Release goes through delete,
 * which frees the native object only when this wrapper owns it and then lets the parent clear its
 * own handle.
 */
package org.miterex;

public class OBSquarePlanarStereo extends OBTetraPlanarStereo {
  private long swigCPtr;

  protected OBSquarePlanarStereo(long cPtr, boolean cMemoryOwn)
  {
    // The upcast runs before super so the parent stores a pointer of its own type, while swigCPtr
    // keeps the subclass pointer that every call here uses.
    super(miterex_javaJNI.OBSquarePlanarStereo_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBSquarePlanarStereo obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The inherited ownership flag is cleared before the native delete, so an explicit delete
    // followed by finalize frees the object only once; swigCPtr is zeroed in both cases.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      miterex_javaJNI.delete_OBSquarePlanarStereo(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public OBSquarePlanarStereo(OBMol mol) {
    this(miterex_javaJNI.new_OBSquarePlanarStereo(OBMol.getCPtr(mol), mol), true);
  }

  public boolean IsValid() {
    return miterex_javaJNI.OBSquarePlanarStereo_IsValid(swigCPtr, this);
  }

  public boolean IsTrans(long a, long b) {
    return miterex_javaJNI.OBSquarePlanarStereo_IsTrans(swigCPtr, this, a, b);
  }

  public boolean IsCis(long a, long b) {
    return miterex_javaJNI.OBSquarePlanarStereo_IsCis(swigCPtr, this, a, b);
  }

  public long GetTransRef(long ref) {
    return miterex_javaJNI.OBSquarePlanarStereo_GetTransRef(swigCPtr, this, ref);
  }

  public SWIGTYPE_p_std__vectorT_unsigned_long_t GetCisRefs(long ref) {
    // The vector wrapper is built with ownership true, so this Java object is responsible for
    // freeing that native vector.
    return new SWIGTYPE_p_std__vectorT_unsigned_long_t(miterex_javaJNI.OBSquarePlanarStereo_GetCisRefs(swigCPtr, this, ref), true);
  }

  public void SetConfig(OBSquarePlanarConfig cfg) {
    miterex_javaJNI.OBSquarePlanarStereo_SetConfig(swigCPtr, this, OBSquarePlanarConfig.getCPtr(cfg), cfg);
  }

  public OBSquarePlanarConfig GetConfig(OBStereo.Shape shape) {
    // Each GetConfig overload returns a new owning config wrapper and passes Shape as its integer
    // swigValue; a null shape throws NullPointerException before the native call.
    return new OBSquarePlanarConfig(miterex_javaJNI.OBSquarePlanarStereo_GetConfig__SWIG_0(swigCPtr, this, shape.swigValue()), true);
  }

  public OBSquarePlanarConfig GetConfig() {
    return new OBSquarePlanarConfig(miterex_javaJNI.OBSquarePlanarStereo_GetConfig__SWIG_1(swigCPtr, this), true);
  }

  public OBSquarePlanarConfig GetConfig(long from_or_towards, OBStereo.Shape shape) {
    return new OBSquarePlanarConfig(miterex_javaJNI.OBSquarePlanarStereo_GetConfig__SWIG_2(swigCPtr, this, from_or_towards, shape.swigValue()), true);
  }

  public OBSquarePlanarConfig GetConfig(long from_or_towards) {
    return new OBSquarePlanarConfig(miterex_javaJNI.OBSquarePlanarStereo_GetConfig__SWIG_3(swigCPtr, this, from_or_towards), true);
  }

}

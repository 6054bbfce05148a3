/*
 * Java handle on a native stereo record that is also an OBGenericData. It reports the owning
 * molecule, the stereo type and a specified flag, and each call forwards the stored pointer to
 * miterex_javaJNI.
 */
package org.miterex;

public class OBStereoBase extends OBGenericData {
  private long swigCPtr;

  protected OBStereoBase(long cPtr, boolean cMemoryOwn)
  {
    super(miterex_javaJNI.OBStereoBase_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBStereoBase obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      miterex_javaJNI.delete_OBStereoBase(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public OBMol GetMolecule() {
    long cPtr = miterex_javaJNI.OBStereoBase_GetMolecule(swigCPtr, this);
    // The molecule wrapper does not own the molecule, so deleting or finalizing it never frees the
    // molecule; a zero pointer becomes null.
    return (cPtr == 0) ? null : new OBMol(cPtr, false);
  }

  public OBStereo.Type GetType() {
    // The native integer is mapped through swigToEnum, which throws IllegalArgumentException for a
    // value that has no Type constant.
    return OBStereo.Type.swigToEnum(miterex_javaJNI.OBStereoBase_GetType(swigCPtr, this));
  }

  public void SetSpecified(boolean flag) {
    miterex_javaJNI.OBStereoBase_SetSpecified(swigCPtr, this, flag);
  }

  public boolean IsSpecified() {
    return miterex_javaJNI.OBStereoBase_IsSpecified(swigCPtr, this);
  }

}

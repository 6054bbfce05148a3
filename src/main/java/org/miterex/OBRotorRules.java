/*
 * Wraps a native rotor-rule store that extends OBGlobalDataBase. The superclass holds an upcast
 * pointer and the inherited ownership flag, while this class keeps its own pointer for its JNI
 * calls. delete frees the object through the subclass destructor when owned, then delegates to
 * super.delete.
 */
package org.miterex;

public class OBRotorRules extends OBGlobalDataBase {
  private long swigCPtr;

  protected OBRotorRules(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer converted by OBRotorRules_SWIGUpcast, while swigCPtr
    // keeps the original address for this class's calls.
    super(miterex_javaJNI.OBRotorRules_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBRotorRules obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is the inherited field, and it is cleared here before super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_OBRotorRules(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called even when this handle was already zero, so the base wrapper also resets its own
    // pointer.
    super.delete();
  }

  public OBRotorRules() {
    this(miterex_javaJNI.new_OBRotorRules(), true);
  }

  public void SetFilename(SWIGTYPE_p_std__string fileName) {
    miterex_javaJNI.OBRotorRules_SetFilename(swigCPtr, this, SWIGTYPE_p_std__string.getCPtr(fileName));
  }

  public void GetRotorIncrements(OBMol mol, OBBond bond, SWIGTYPE_p_int refAtoms, vectorDouble vals, SWIGTYPE_p_double delta) {
    // delta and refAtoms are passed only as raw handles, while vals also passes its Java wrapper
    // to keep it reachable during the call.
    miterex_javaJNI.OBRotorRules_GetRotorIncrements(swigCPtr, this, OBMol.getCPtr(mol), mol, OBBond.getCPtr(bond), bond, SWIGTYPE_p_int.getCPtr(refAtoms), vectorDouble.getCPtr(vals), vals, SWIGTYPE_p_double.getCPtr(delta));
  }

  public void Quiet() {
    miterex_javaJNI.OBRotorRules_Quiet(swigCPtr, this);
  }

}

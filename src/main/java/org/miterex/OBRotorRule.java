/*
 * Wraps a native rotor rule constructed from a SMARTS string, rotation-atom data, a vector of
 * torsion values and a weight. The wrapper uses the same owned-handle and idempotent delete
 * protocol as the other wrappers. Every getter returns a wrapper with ownership false, so deleting
 * one of those leaves the rule's native data untouched.
 */
package org.miterex;

public class OBRotorRule {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected OBRotorRule(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBRotorRule obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_OBRotorRule(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public OBRotorRule(String smarts, SWIGTYPE_p_int rotAtoms, vectorDouble vals, double weight) {
    // The new wrapper owns the native rule; vals is passed with its Java wrapper to stay reachable
    // during construction, while rotAtoms goes only as a handle.
    this(miterex_javaJNI.new_OBRotorRule(smarts, SWIGTYPE_p_int.getCPtr(rotAtoms), vectorDouble.getCPtr(vals), vals, weight), true);
  }

  public boolean IsValid() {
    return miterex_javaJNI.OBRotorRule_IsValid(swigCPtr, this);
  }

  public void GetReferenceAtoms(SWIGTYPE_p_int refAtoms) {
    miterex_javaJNI.OBRotorRule_GetReferenceAtoms(swigCPtr, this, SWIGTYPE_p_int.getCPtr(refAtoms));
  }

  public void SetDelta(double delta) {
    miterex_javaJNI.OBRotorRule_SetDelta(swigCPtr, this, delta);
  }

  public double GetDelta() {
    return miterex_javaJNI.OBRotorRule_GetDelta(swigCPtr, this);
  }

  public vectorDouble GetTorsionVals() {
    // Wrapped with ownership false, so this vectorDouble must not be treated as an independent
    // copy to delete.
    return new vectorDouble(miterex_javaJNI.OBRotorRule_GetTorsionVals(swigCPtr, this), false);
  }

  public SWIGTYPE_p_std__string GetSmartsString() {
    return new SWIGTYPE_p_std__string(miterex_javaJNI.OBRotorRule_GetSmartsString(swigCPtr, this), false);
  }

  public OBSmartsPattern GetSmartsPattern() {
    long cPtr = miterex_javaJNI.OBRotorRule_GetSmartsPattern(swigCPtr, this);
    // Zero maps to null; otherwise the pattern is wrapped without ownership.
    return (cPtr == 0) ? null : new OBSmartsPattern(cPtr, false);
  }

}

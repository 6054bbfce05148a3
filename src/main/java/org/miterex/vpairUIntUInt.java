/*
 * Wraps a native vector of pairUIntUInt elements behind a long handle, forwarding size, get and
 * set to miterex_javaJNI. Ownership set at construction decides whether delete releases the native
 * vector.
 */
package org.miterex;

public class vpairUIntUInt {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected vpairUIntUInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vpairUIntUInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The owner flag is cleared before the native free and the handle is zeroed afterwards, so
   * finalize after an explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_vpairUIntUInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public vpairUIntUInt() {
    this(miterex_javaJNI.new_vpairUIntUInt__SWIG_0(), true);
  }

  /**
   * Hands n to the native constructor unchanged, and the result is owned by this wrapper.
   */
  public vpairUIntUInt(long n) {
    this(miterex_javaJNI.new_vpairUIntUInt__SWIG_1(n), true);
  }

  public long size() {
    return miterex_javaJNI.vpairUIntUInt_size(swigCPtr, this);
  }

  public pairUIntUInt get(int i) {
    return new pairUIntUInt(miterex_javaJNI.vpairUIntUInt_get(swigCPtr, this, i), false);
  }

  public void set(int i, pairUIntUInt val) {
    miterex_javaJNI.vpairUIntUInt_set(swigCPtr, this, i, pairUIntUInt.getCPtr(val), val);
  }

}

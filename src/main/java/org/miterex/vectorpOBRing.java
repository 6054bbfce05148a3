/*
 * Holds a native vector of OBRing pointers as a long handle and passes every call to
 * miterex_javaJNI. Publicly constructed instances own that handle, and OBRing objects taken from
 * the vector do not own theirs.
 */
package org.miterex;

public class vectorpOBRing {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected vectorpOBRing(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vectorpOBRing obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a direct call and finalize cannot both free the vector. Clearing the
   * owner flag before freeing, and zeroing the handle after, turns any later call into a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_vectorpOBRing(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public vectorpOBRing() {
    this(miterex_javaJNI.new_vectorpOBRing__SWIG_0(), true);
  }

  public vectorpOBRing(long n) {
    this(miterex_javaJNI.new_vectorpOBRing__SWIG_1(n), true);
  }

  public long size() {
    return miterex_javaJNI.vectorpOBRing_size(swigCPtr, this);
  }

  public OBRing get(int i) {
    long cPtr = miterex_javaJNI.vectorpOBRing_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new OBRing(cPtr, false);
  }

  public void set(int i, OBRing val) {
    miterex_javaJNI.vectorpOBRing_set(swigCPtr, this, i, OBRing.getCPtr(val), val);
  }

}

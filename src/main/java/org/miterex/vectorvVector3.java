/*
 * Wraps a native vector of vectorVector3 elements behind a long handle. Each call forwards that
 * handle to miterex_javaJNI, and delete frees the storage only when this instance owns it.
 */
package org.miterex;

public class vectorvVector3 {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected vectorvVector3(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for null, so an absent wrapper can be passed to native calls as a zero handle.
   */
  protected static long getCPtr(vectorvVector3 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_vectorvVector3(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public vectorvVector3() {
    this(miterex_javaJNI.new_vectorvVector3__SWIG_0(), true);
  }

  public vectorvVector3(long n) {
    this(miterex_javaJNI.new_vectorvVector3__SWIG_1(n), true);
  }

  public long size() {
    return miterex_javaJNI.vectorvVector3_size(swigCPtr, this);
  }

  public vectorVector3 get(int i) {
    return new vectorVector3(miterex_javaJNI.vectorvVector3_get(swigCPtr, this, i), false);
  }

  /**
   * Passing val with its handle keeps the Java wrapper reachable until the call returns.
   */
  public void set(int i, vectorVector3 val) {
    miterex_javaJNI.vectorvVector3_set(swigCPtr, this, i, vectorVector3.getCPtr(val), val);
  }

}

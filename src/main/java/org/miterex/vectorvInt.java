/*
 * Wraps a native vector whose elements are themselves vectorInt values, reached through a long
 * handle. Calls pass through miterex_javaJNI, and only instances built by the public constructors
 * free the native vector on delete.
 */
package org.miterex;

public class vectorvInt {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected vectorvInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vectorvInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_vectorvInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public vectorvInt() {
    this(miterex_javaJNI.new_vectorvInt__SWIG_0(), true);
  }

  public vectorvInt(long n) {
    this(miterex_javaJNI.new_vectorvInt__SWIG_1(n), true);
  }

  public long size() {
    return miterex_javaJNI.vectorvInt_size(swigCPtr, this);
  }

  public vectorInt get(int i) {
    // Unlike the pointer vectors, this has no null check, and the wrapper is built with ownership
    // false, so calling delete on it frees nothing.
    return new vectorInt(miterex_javaJNI.vectorvInt_get(swigCPtr, this, i), false);
  }

  public void set(int i, vectorInt val) {
    miterex_javaJNI.vectorvInt_set(swigCPtr, this, i, vectorInt.getCPtr(val), val);
  }

}

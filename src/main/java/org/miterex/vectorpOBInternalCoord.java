/*
 * Wraps a native vector of object pointers through the long handle in swigCPtr and forwards each
 * operation to miterex_javaJNI along with this object. Vectors made by the public constructors own
 * their storage, which delete releases at most once, whether it is called directly or from
 * finalize. Element wrappers returned by get own nothing.
 */
package org.miterex;

public class vectorpOBInternalCoord {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Adopts an existing handle, and cMemoryOwn decides whether delete frees it.
   */
  protected vectorpOBInternalCoord(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vectorpOBInternalCoord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_vectorpOBInternalCoord(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public vectorpOBInternalCoord() {
    this(miterex_javaJNI.new_vectorpOBInternalCoord__SWIG_0(), true);
  }

  public vectorpOBInternalCoord(long n) {
    this(miterex_javaJNI.new_vectorpOBInternalCoord__SWIG_1(n), true);
  }

  public long size() {
    return miterex_javaJNI.vectorpOBInternalCoord_size(swigCPtr, this);
  }

  public OBInternalCoord get(int i) {
    long cPtr = miterex_javaJNI.vectorpOBInternalCoord_get(swigCPtr, this, i);
    // An element handle of 0 gives null rather than a wrapper around 0.
    return (cPtr == 0) ? null : new OBInternalCoord(cPtr, false);
  }

  public void set(int i, OBInternalCoord val) {
    miterex_javaJNI.vectorpOBInternalCoord_set(swigCPtr, this, i, OBInternalCoord.getCPtr(val), val);
  }

}

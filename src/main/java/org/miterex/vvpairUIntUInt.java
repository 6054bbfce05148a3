/*
 * Wraps a native vector of vpairUIntUInt vectors through a long handle. Besides indexed access it
 * forwards capacity, reserve, isEmpty, clear and add to miterex_javaJNI. Each call passes this
 * object with its handle. Instances from the public constructors own the native vector and free it
 * once in delete, and elements returned by get never own theirs.
 */
package org.miterex;

public class vvpairUIntUInt {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected vvpairUIntUInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vvpairUIntUInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_vvpairUIntUInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public vvpairUIntUInt() {
    this(miterex_javaJNI.new_vvpairUIntUInt__SWIG_0(), true);
  }

  public vvpairUIntUInt(long n) {
    this(miterex_javaJNI.new_vvpairUIntUInt__SWIG_1(n), true);
  }

  public long size() {
    return miterex_javaJNI.vvpairUIntUInt_size(swigCPtr, this);
  }

  public long capacity() {
    return miterex_javaJNI.vvpairUIntUInt_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    miterex_javaJNI.vvpairUIntUInt_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return miterex_javaJNI.vvpairUIntUInt_isEmpty(swigCPtr, this);
  }

  public void clear() {
    miterex_javaJNI.vvpairUIntUInt_clear(swigCPtr, this);
  }

  /**
   * Sends both x's handle and x itself, so a null x arrives as handle 0.
   */
  public void add(vpairUIntUInt x) {
    miterex_javaJNI.vvpairUIntUInt_add(swigCPtr, this, vpairUIntUInt.getCPtr(x), x);
  }

  /**
   * The returned vpairUIntUInt is non-owning, so deleting it leaves this vector's storage
   * untouched.
   */
  public vpairUIntUInt get(int i) {
    return new vpairUIntUInt(miterex_javaJNI.vvpairUIntUInt_get(swigCPtr, this, i), false);
  }

  public void set(int i, vpairUIntUInt val) {
    miterex_javaJNI.vvpairUIntUInt_set(swigCPtr, this, i, vpairUIntUInt.getCPtr(val), val);
  }

}

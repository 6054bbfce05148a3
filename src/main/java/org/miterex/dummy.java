package org.miterex;

/**
 * Wraps a native object that offers only creation and release. The public constructor owns what it
 * creates, and delete hands it back at most once before it zeroes the address.
 */
public class dummy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected dummy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(dummy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_dummy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public dummy() {
    this(miterex_javaJNI.new_dummy(), true);
  }

}

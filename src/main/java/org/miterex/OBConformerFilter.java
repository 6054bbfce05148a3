/*
 * Holds a pointer and an ownership flag; delete, called directly or from finalize, frees the
 * native object only when owned, then zeroes the pointer.
 */
package org.miterex;

public class OBConformerFilter {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected OBConformerFilter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBConformerFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native call, so even if that call throws, no later delete frees the
        // object again.
        swigCMemOwn = false;
        miterex_javaJNI.delete_OBConformerFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}

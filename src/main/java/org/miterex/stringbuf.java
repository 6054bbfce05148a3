/*
 * Wraps a native string buffer address and frees it through JNI, but only when this proxy owns it.
 */
package org.miterex;

public class stringbuf {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected stringbuf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(stringbuf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the free, so a second delete can never free the same address
        // twice.
        swigCMemOwn = false;
        miterex_javaJNI.delete_stringbuf(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}

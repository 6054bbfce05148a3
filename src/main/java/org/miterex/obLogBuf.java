/*
 * Wraps a native log buffer as a subclass of stringbuf. The constructor passes the upcast address
 * to the parent and keeps its own address for the buffer's own delete call.
 */
package org.miterex;

public class obLogBuf extends stringbuf {
  private long swigCPtr;

  protected obLogBuf(long cPtr, boolean cMemoryOwn) {
    super(miterex_javaJNI.obLogBuf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(obLogBuf obj) {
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
        miterex_javaJNI.delete_obLogBuf(swigCPtr);
      }
      swigCPtr = 0;
    }
    // swigCMemOwn is the field inherited from stringbuf, so the parent's delete already sees it
    // cleared.
    super.delete();
  }

  public obLogBuf() {
    this(miterex_javaJNI.new_obLogBuf(), true);
  }

}

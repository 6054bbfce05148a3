/*
 * Carries a native address for the vectorpOBGenericData type; getCPtr returns zero when handed a
 * null proxy.
 */
package org.miterex;

/**
 * Java handle over a native object that this proxy never frees: it is borrowed from its owner.
 */
public class vectorpOBGenericData {
  private long swigCPtr;

  protected vectorpOBGenericData(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vectorpOBGenericData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

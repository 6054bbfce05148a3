/*
 * Carries the native address of an int vector; a null proxy maps to address zero in getCPtr.
 */
package org.miterex;

/**
 * Java handle over a native object that this proxy never frees: it is borrowed from its owner.
 */
public class vectorInt {
  private long swigCPtr;

  protected vectorInt(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vectorInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

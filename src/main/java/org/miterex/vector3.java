/*
 * Carries the native address of a three-component vector, with zero standing for a null proxy.
 */
package org.miterex;

/**
 * Java handle over a native object that this proxy never frees: it is borrowed from its owner.
 */
public class vector3 {
  private long swigCPtr;

  protected vector3(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vector3 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

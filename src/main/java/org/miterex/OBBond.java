/*
 * Stores the pointer given at construction, ignoring the ownership flag, and getCPtr hands it
 * back, giving 0 for a null proxy.
 */
package org.miterex;

/**
 * Java handle over a native object that this proxy never frees: it is borrowed from its owner.
 */
public class OBBond {
  private long swigCPtr;

  protected OBBond(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBBond obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

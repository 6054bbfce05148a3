/*
 * Stores the pointer given at construction, ignoring the ownership flag, and getCPtr hands it
 * back, giving 0 for a null proxy.
 */
package org.miterex;

/**
 * Java handle over a native object that this proxy never frees: it is borrowed from its owner.
 */
public class OBSmartsPattern {
  private long swigCPtr;

  protected OBSmartsPattern(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBSmartsPattern obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

/*
 * Holds a raw native address for a pair of unsigned ints; getCPtr maps a null proxy to address
 * zero.
 */
package org.miterex;

/**
 * Java handle over a native object that this proxy never frees: it is borrowed from its owner.
 */
public class pairUIntUInt {
  private long swigCPtr;

  protected pairUIntUInt(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(pairUIntUInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

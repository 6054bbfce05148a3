/*
 * Carries the native address of a vector of doubles; getCPtr yields zero when given a null proxy.
 */
package org.miterex;

/**
 * Java handle over a native object that this proxy never frees: it is borrowed from its owner.
 */
public class vectorDouble {
  private long swigCPtr;

  protected vectorDouble(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(vectorDouble obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

/*
 * Carries the native address of a 3D transform; getCPtr turns a null proxy into address zero.
 */
package org.miterex;

/**
 * Java handle over a native object that this proxy never frees: it is borrowed from its owner.
 */
public class transform3d {
  private long swigCPtr;

  protected transform3d(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(transform3d obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

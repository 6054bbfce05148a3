/*
 * Opaque holder of a pointer value that never frees anything; the no-argument constructor gives a
 * null handle, and getCPtr maps null to 0.
 */
package org.miterex;

public class SWIGTYPE_p_std__listT_MiteRex__vector3_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__listT_MiteRex__vector3_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__listT_MiteRex__vector3_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__listT_MiteRex__vector3_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

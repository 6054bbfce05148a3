/*
 * Opaque holder for a native address kept as a long; it owns nothing, and getCPtr yields 0 when
 * given a null reference.
 */
package org.miterex;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SWIGTYPE_p_std__vectorT_MiteRex__OBTetrahedralStereo_p_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_MiteRex__OBTetrahedralStereo_p_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_MiteRex__OBTetrahedralStereo_p_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_MiteRex__OBTetrahedralStereo_p_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

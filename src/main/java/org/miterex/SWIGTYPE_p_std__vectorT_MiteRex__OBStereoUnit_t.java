/*
 * Opaque holder for a native address stored as a long; it never releases memory, and getCPtr maps
 * a null holder to 0.
 */
package org.miterex;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SWIGTYPE_p_std__vectorT_MiteRex__OBStereoUnit_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_MiteRex__OBStereoUnit_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_MiteRex__OBStereoUnit_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_MiteRex__OBStereoUnit_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

/*
 * Opaque holder for a native address kept as a long; it frees nothing, and getCPtr returns 0 when
 * passed null.
 */
package org.miterex;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SWIGTYPE_p_std__vectorT_unsigned_long_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_unsigned_long_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_unsigned_long_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_unsigned_long_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

/*
 * Opaque holder for a native address stored as a long; it never frees anything, and getCPtr
 * returns 0 for a null holder.
 */
package org.miterex;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SWIGTYPE_p_std__vectorT_double_t__iterator {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_double_t__iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_double_t__iterator() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_double_t__iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

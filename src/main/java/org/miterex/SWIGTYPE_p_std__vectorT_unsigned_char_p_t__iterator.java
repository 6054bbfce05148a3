/*
 * Opaque holder wrapping a native address as a long; it owns no memory, and getCPtr turns a null
 * holder into address 0.
 */
package org.miterex;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SWIGTYPE_p_std__vectorT_unsigned_char_p_t__iterator {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_unsigned_char_p_t__iterator(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_unsigned_char_p_t__iterator() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_unsigned_char_p_t__iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

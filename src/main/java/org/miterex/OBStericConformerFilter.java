/*
 * Conformer filter set up with one cutoff value. Construction creates an owning native filter, and
 * the upcast pointer given to OBConformerFilter lets it be used wherever that base type is
 * expected.
 */
package org.miterex;

public class OBStericConformerFilter extends OBConformerFilter {
  private long swigCPtr;

  protected OBStericConformerFilter(long cPtr, boolean cMemoryOwn)
  {
    super(miterex_javaJNI.OBStericConformerFilter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBStericConformerFilter obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      miterex_javaJNI.delete_OBStericConformerFilter(swigCPtr);
    }
    swigCPtr = 0;
    // This level is freed first, then the call goes up so the parent clears its own pointer.
    super.delete();
  }

  public OBStericConformerFilter(double cutoff) {
    this(miterex_javaJNI.new_OBStericConformerFilter(cutoff), true);
  }

}

/*
 * Wraps a native matcher built from a molecule and a pattern, and the wrapper owns that matcher.
 * The two Match overloads reach different JNI entry points, one taking an extra index. Both pass
 * the caller's vectorvInt wrapper along with its handle.
 */
package org.miterex;

public class OBSSMatch {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected OBSSMatch(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBSSMatch obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_OBSSMatch(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public OBSSMatch(OBMol mol, SWIGTYPE_p_MiteRex__Pattern ss) {
    // The pattern goes only as a raw handle, while the molecule also passes its Java wrapper.
    this(miterex_javaJNI.new_OBSSMatch(OBMol.getCPtr(mol), mol, SWIGTYPE_p_MiteRex__Pattern.getCPtr(ss)), true);
  }

  public void Match(vectorvInt mlist, int index) {
    // This overload adds an int index and calls the __SWIG_0 entry point; the one-argument form
    // calls __SWIG_1.
    miterex_javaJNI.OBSSMatch_Match__SWIG_0(swigCPtr, this, vectorvInt.getCPtr(mlist), mlist, index);
  }

  public void Match(vectorvInt mlist) {
    miterex_javaJNI.OBSSMatch_Match__SWIG_1(swigCPtr, this, vectorvInt.getCPtr(mlist), mlist);
  }

}

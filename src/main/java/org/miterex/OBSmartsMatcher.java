/*
 * Wraps a native SMARTS matcher owned by this wrapper. Both match overloads pass the molecule, a
 * pattern handle and the caller's vectorvInt, and they return the native boolean result. Only the
 * four-argument overload adds the single flag.
 */
package org.miterex;

public class OBSmartsMatcher {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected OBSmartsMatcher(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBSmartsMatcher obj) {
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
        miterex_javaJNI.delete_OBSmartsMatcher(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public OBSmartsMatcher() {
    this(miterex_javaJNI.new_OBSmartsMatcher(), true);
  }

  public boolean match(OBMol mol, SWIGTYPE_p_MiteRex__Pattern pattern, vectorvInt mlist, boolean single) {
    // This overload sends single as its fourth argument to the __SWIG_0 entry point.
    return miterex_javaJNI.OBSmartsMatcher_match__SWIG_0(swigCPtr, this, OBMol.getCPtr(mol), mol, SWIGTYPE_p_MiteRex__Pattern.getCPtr(pattern), vectorvInt.getCPtr(mlist), mlist, single);
  }

  public boolean match(OBMol mol, SWIGTYPE_p_MiteRex__Pattern pattern, vectorvInt mlist) {
    // The three-argument overload calls the separate __SWIG_1 entry point and passes no flag.
    return miterex_javaJNI.OBSmartsMatcher_match__SWIG_1(swigCPtr, this, OBMol.getCPtr(mol), mol, SWIGTYPE_p_MiteRex__Pattern.getCPtr(pattern), vectorvInt.getCPtr(mlist), mlist);
  }

}

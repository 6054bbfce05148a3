/*
 * Gives per-kind access to the stereo data of an OBMol: counts, presence checks by id, and lookups
 * for tetrahedral, cis/trans and square-planar records. The facade is built over a molecule, with
 * an optional perceiveStereo flag, and every query forwards its own pointer to miterex_javaJNI.
 */
package org.miterex;

public class OBStereoFacade {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected OBStereoFacade(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBStereoFacade obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      miterex_javaJNI.delete_OBStereoFacade(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * The two constructors differ only in whether perceiveStereo is passed; the one-argument form
   * leaves that choice to its native overload.
   */
  public OBStereoFacade(OBMol mol, boolean perceiveStereo) {
    this(miterex_javaJNI.new_OBStereoFacade__SWIG_0(OBMol.getCPtr(mol), mol, perceiveStereo), true);
  }

  public OBStereoFacade(OBMol mol) {
    this(miterex_javaJNI.new_OBStereoFacade__SWIG_1(OBMol.getCPtr(mol), mol), true);
  }

  public long NumTetrahedralStereo() {
    return miterex_javaJNI.OBStereoFacade_NumTetrahedralStereo(swigCPtr, this);
  }

  public boolean HasTetrahedralStereo(long atomId) {
    return miterex_javaJNI.OBStereoFacade_HasTetrahedralStereo(swigCPtr, this, atomId);
  }

  public OBTetrahedralStereo GetTetrahedralStereo(long atomId) {
    long cPtr = miterex_javaJNI.OBStereoFacade_GetTetrahedralStereo(swigCPtr, this, atomId);
    // The returned stereo wrappers do not own their records, so calling delete on them never frees
    // the native data; a zero pointer yields null.
    return (cPtr == 0) ? null : new OBTetrahedralStereo(cPtr, false);
  }

  public long NumCisTransStereo() {
    return miterex_javaJNI.OBStereoFacade_NumCisTransStereo(swigCPtr, this);
  }

  public boolean HasCisTransStereo(long beginId) {
    return miterex_javaJNI.OBStereoFacade_HasCisTransStereo(swigCPtr, this, beginId);
  }

  public OBCisTransStereo GetCisTransStereo(long firstBeginId) {
    long cPtr = miterex_javaJNI.OBStereoFacade_GetCisTransStereo(swigCPtr, this, firstBeginId);
    // Same pattern for cis/trans: the wrapper does not own the record, and a zero pointer yields
    // null.
    return (cPtr == 0) ? null : new OBCisTransStereo(cPtr, false);
  }

  public long NumSquarePlanarStereo() {
    return miterex_javaJNI.OBStereoFacade_NumSquarePlanarStereo(swigCPtr, this);
  }

  public boolean HasSquarePlanarStereo(long atomId) {
    return miterex_javaJNI.OBStereoFacade_HasSquarePlanarStereo(swigCPtr, this, atomId);
  }

  public OBSquarePlanarStereo GetSquarePlanarStereo(long atomId) {
    long cPtr = miterex_javaJNI.OBStereoFacade_GetSquarePlanarStereo(swigCPtr, this, atomId);
    return (cPtr == 0) ? null : new OBSquarePlanarStereo(cPtr, false);
  }

}

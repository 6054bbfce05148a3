/*
 * Wraps a native rotor list through the handle in swigCPtr, and every public method forwards that
 * handle and this object to a static miterex_javaJNI call. The swigCMemOwn flag decides whether
 * delete frees the native list. delete runs either directly or from finalize, and it zeroes the
 * handle so a second call does nothing. BeginRotors and EndRotors produce iterator wrappers that
 * BeginRotor and NextRotor take as arguments. Those two return rotor wrappers that do not own
 * their native objects.
 */
package org.miterex;

public class OBRotorList {
  /**
   * Native address of the wrapped list; it becomes zero after delete, and getCPtr reports zero for
   * a null wrapper.
   */
  private long swigCPtr;
  /**
   * True only when delete must free the native list; it is cleared before the native delete call
   * so no path frees the list twice.
   */
  protected boolean swigCMemOwn;

  protected OBRotorList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Mapping null to 0 lets callers pass a null wrapper into a JNI call without a
   * NullPointerException.
   */
  protected static long getCPtr(OBRotorList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer thread and user code cannot both pass the ownership check and
   * free the same native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_OBRotorList(swigCPtr);
      }
      // The handle is zeroed even for non-owning wrappers, so later method calls pass 0 instead of
      // a stale address.
      swigCPtr = 0;
    }
  }

  public OBRotorList() {
    // A list made through the public constructor owns its native object (flag true), so delete or
    // finalize will free it.
    this(miterex_javaJNI.new_OBRotorList(), true);
  }

  public void Clear() {
    miterex_javaJNI.OBRotorList_Clear(swigCPtr, this);
  }

  public long Size() {
    return miterex_javaJNI.OBRotorList_Size(swigCPtr, this);
  }

  public boolean IsFixedBond(OBBond bond) {
    // The bond goes over both as a handle and as its Java wrapper, which keeps that wrapper
    // reachable until the native call returns.
    return miterex_javaJNI.OBRotorList_IsFixedBond(swigCPtr, this, OBBond.getCPtr(bond), bond);
  }

  public boolean HasFixedBonds() {
    return miterex_javaJNI.OBRotorList_HasFixedBonds(swigCPtr, this);
  }

  public void RemoveSymVals(OBMol mol) {
    miterex_javaJNI.OBRotorList_RemoveSymVals(swigCPtr, this, OBMol.getCPtr(mol), mol);
  }

  public boolean Setup(OBMol mol) {
    return miterex_javaJNI.OBRotorList_Setup(swigCPtr, this, OBMol.getCPtr(mol), mol);
  }

  public void SetFixedBonds(OBBitVec bits) {
    miterex_javaJNI.OBRotorList_SetFixedBonds(swigCPtr, this, OBBitVec.getCPtr(bits), bits);
  }

  public void Init(SWIGTYPE_p_std__string fileName) {
    // The string travels only as a raw handle, with no Java wrapper alongside it.
    miterex_javaJNI.OBRotorList_Init(swigCPtr, this, SWIGTYPE_p_std__string.getCPtr(fileName));
  }

  public void SetQuiet() {
    miterex_javaJNI.OBRotorList_SetQuiet(swigCPtr, this);
  }

  public boolean SetRotAtoms(OBMol mol) {
    return miterex_javaJNI.OBRotorList_SetRotAtoms(swigCPtr, this, OBMol.getCPtr(mol), mol);
  }

  public boolean FindRotors(OBMol mol) {
    return miterex_javaJNI.OBRotorList_FindRotors(swigCPtr, this, OBMol.getCPtr(mol), mol);
  }

  public boolean SetEvalAtoms(OBMol mol) {
    return miterex_javaJNI.OBRotorList_SetEvalAtoms(swigCPtr, this, OBMol.getCPtr(mol), mol);
  }

  public boolean AssignTorVals(OBMol mol) {
    return miterex_javaJNI.OBRotorList_AssignTorVals(swigCPtr, this, OBMol.getCPtr(mol), mol);
  }

  public OBRotor BeginRotor(SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator iterator) {
    long cPtr = miterex_javaJNI.OBRotorList_BeginRotor(swigCPtr, this, SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator.getCPtr(iterator));
    // A zero pointer becomes null; a nonzero one is wrapped with ownership false, so deleting the
    // returned OBRotor never frees the native rotor.
    return (cPtr == 0) ? null : new OBRotor(cPtr, false);
  }

  public OBRotor NextRotor(SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator iterator) {
    long cPtr = miterex_javaJNI.OBRotorList_NextRotor(swigCPtr, this, SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator.getCPtr(iterator));
    return (cPtr == 0) ? null : new OBRotor(cPtr, false);
  }

  public SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator BeginRotors() {
    // The iterator wrapper is created owning its native object (flag true), unlike the rotors
    // returned from BeginRotor and NextRotor.
    return new SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator(miterex_javaJNI.OBRotorList_BeginRotors(swigCPtr, this), true);
  }

  public SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator EndRotors() {
    return new SWIGTYPE_p_std__vectorT_MiteRex__OBRotor_p_t__iterator(miterex_javaJNI.OBRotorList_EndRotors(swigCPtr, this), true);
  }

  public boolean IdentifyEvalAtoms(OBMol mol) {
    return miterex_javaJNI.OBRotorList_IdentifyEvalAtoms(swigCPtr, this, OBMol.getCPtr(mol), mol);
  }

  public void SetFixAtoms(OBBitVec bits) {
    miterex_javaJNI.OBRotorList_SetFixAtoms(swigCPtr, this, OBBitVec.getCPtr(bits), bits);
  }

  public boolean HasFixedAtoms() {
    return miterex_javaJNI.OBRotorList_HasFixedAtoms(swigCPtr, this);
  }

  public void IgnoreSymmetryRemoval() {
    miterex_javaJNI.OBRotorList_IgnoreSymmetryRemoval(swigCPtr, this);
  }

  public void SetRotAtomsByFix(OBMol mol) {
    miterex_javaJNI.OBRotorList_SetRotAtomsByFix(swigCPtr, this, OBMol.getCPtr(mol), mol);
  }

}

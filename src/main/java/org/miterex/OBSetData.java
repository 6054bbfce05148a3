/*
 * Wraps a native OBGenericData subtype that holds a vector of other OBGenericData entries. Entries
 * can be added, replaced as a whole, looked up by attribute, removed or walked with begin and end
 * iterators. delete frees the subclass object if owned, then defers to the base wrapper.
 */
package org.miterex;

public class OBSetData extends OBGenericData {
  private long swigCPtr;

  protected OBSetData(long cPtr, boolean cMemoryOwn) {
    super(miterex_javaJNI.OBSetData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBSetData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miterex_javaJNI.delete_OBSetData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public OBSetData() {
    this(miterex_javaJNI.new_OBSetData(), true);
  }

  public void AddData(OBGenericData data) {
    // The entry passes both its handle and its Java wrapper, so the wrapper stays reachable during
    // the call.
    miterex_javaJNI.OBSetData_AddData(swigCPtr, this, OBGenericData.getCPtr(data), data);
  }

  public void SetData(vectorpOBGenericData dataList) {
    miterex_javaJNI.OBSetData_SetData(swigCPtr, this, vectorpOBGenericData.getCPtr(dataList), dataList);
  }

  public OBGenericData GetData(String attribute) {
    long cPtr = miterex_javaJNI.OBSetData_GetData__SWIG_0(swigCPtr, this, attribute);
    // Zero maps to null; a hit is always wrapped as a base OBGenericData without ownership,
    // whatever its native subtype.
    return (cPtr == 0) ? null : new OBGenericData(cPtr, false);
  }

  public vectorpOBGenericData GetData() {
    // Calls the __SWIG_2 entry point, not __SWIG_1; the vector wrapper has ownership false.
    return new vectorpOBGenericData(miterex_javaJNI.OBSetData_GetData__SWIG_2(swigCPtr, this), false);
  }

  public SWIGTYPE_p_std__vectorT_MiteRex__OBGenericData_p_t__iterator GetBegin() {
    // Iterator wrappers are created owning their native objects (flag true), unlike the non-owning
    // vector returned from GetData.
    return new SWIGTYPE_p_std__vectorT_MiteRex__OBGenericData_p_t__iterator(miterex_javaJNI.OBSetData_GetBegin(swigCPtr, this), true);
  }

  public SWIGTYPE_p_std__vectorT_MiteRex__OBGenericData_p_t__iterator GetEnd() {
    return new SWIGTYPE_p_std__vectorT_MiteRex__OBGenericData_p_t__iterator(miterex_javaJNI.OBSetData_GetEnd(swigCPtr, this), true);
  }

  public void DeleteData(OBGenericData data) {
    miterex_javaJNI.OBSetData_DeleteData(swigCPtr, this, OBGenericData.getCPtr(data), data);
  }

}

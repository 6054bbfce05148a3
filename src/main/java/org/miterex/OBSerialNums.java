/*
 * Wraps a native OBGenericData subtype that carries a map from int to atoms. The constructor gives
 * the superclass an upcast pointer, and this class keeps its own pointer for GetData and SetData.
 * Both constructors produce owning wrappers, and the copy constructor builds a separate native
 * object from another wrapper.
 */
package org.miterex;

public class OBSerialNums extends OBGenericData {
  private long swigCPtr;

  protected OBSerialNums(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted by OBSerialNums_SWIGUpcast; swigCPtr keeps the
    // original address.
    super(miterex_javaJNI.OBSerialNums_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBSerialNums obj) {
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
        miterex_javaJNI.delete_OBSerialNums(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public OBSerialNums() {
    this(miterex_javaJNI.new_OBSerialNums__SWIG_0(), true);
  }

  public OBSerialNums(OBSerialNums other) {
    // A null other reaches native code as a 0 handle.
    this(miterex_javaJNI.new_OBSerialNums__SWIG_1(OBSerialNums.getCPtr(other), other), true);
  }

  public SWIGTYPE_p_std__mapT_int_MiteRex__OBAtom_p_t GetData() {
    // The map wrapper is created with ownership false, so deleting it never frees the map.
    return new SWIGTYPE_p_std__mapT_int_MiteRex__OBAtom_p_t(miterex_javaJNI.OBSerialNums_GetData(swigCPtr, this), false);
  }

  public void SetData(SWIGTYPE_p_std__mapT_int_MiteRex__OBAtom_p_t serialMap) {
    miterex_javaJNI.OBSerialNums_SetData(swigCPtr, this, SWIGTYPE_p_std__mapT_int_MiteRex__OBAtom_p_t.getCPtr(serialMap));
  }

}

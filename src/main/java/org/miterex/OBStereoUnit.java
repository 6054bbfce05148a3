/*
 * Small holder for a stereo unit: a Type, a long id and a para flag, stored natively and read or
 * written one field at a time through miterex_javaJNI getters and setters.
 */
package org.miterex;

public class OBStereoUnit {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected OBStereoUnit(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBStereoUnit obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      miterex_javaJNI.delete_OBStereoUnit(swigCPtr);
    }
    swigCPtr = 0;
  }

  public OBStereoUnit() {
    this(miterex_javaJNI.new_OBStereoUnit__SWIG_0(), true);
  }

  /**
   * The type is passed as its integer swigValue; the two-argument form omits para and leaves it to
   * the native constructor.
   */
  public OBStereoUnit(OBStereo.Type _type, long _id, boolean _para) {
    this(miterex_javaJNI.new_OBStereoUnit__SWIG_1(_type.swigValue(), _id, _para), true);
  }

  public OBStereoUnit(OBStereo.Type _type, long _id) {
    this(miterex_javaJNI.new_OBStereoUnit__SWIG_2(_type.swigValue(), _id), true);
  }

  public void setType(OBStereo.Type type) {
    // A null type throws NullPointerException from swigValue() before any native call.
    miterex_javaJNI.OBStereoUnit_type_set(swigCPtr, this, type.swigValue());
  }

  public OBStereo.Type getType() {
    // Throws IllegalArgumentException if the native field holds a value with no Type constant.
    return OBStereo.Type.swigToEnum(miterex_javaJNI.OBStereoUnit_type_get(swigCPtr, this));
  }

  public void setId(long Id) {
    miterex_javaJNI.OBStereoUnit_id_set(swigCPtr, this, Id);
  }

  public long getId() {
    return miterex_javaJNI.OBStereoUnit_id_get(swigCPtr, this);
  }

  public void setPara(boolean para) {
    miterex_javaJNI.OBStereoUnit_para_set(swigCPtr, this, para);
  }

  public boolean getPara() {
    return miterex_javaJNI.OBStereoUnit_para_get(swigCPtr, this);
  }

}

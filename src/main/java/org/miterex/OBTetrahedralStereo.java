/*
 * Keeps its own pointer for getCPtr and hands the base class the upcast one, which the JNI side
 * returns unchanged.
 */
package org.miterex;

public class OBTetrahedralStereo extends OBStereoBase {
  private long swigCPtr;

  protected OBTetrahedralStereo(long cPtr, boolean cMemoryOwn) {
    super(miterex_javaJNI.OBTetrahedralStereo_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBTetrahedralStereo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

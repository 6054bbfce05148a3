/*
 * Keeps its own pointer for getCPtr and hands the base class the upcast one, which the JNI side
 * returns unchanged.
 */
package org.miterex;

public class OBCisTransStereo extends OBStereoBase {
  private long swigCPtr;

  protected OBCisTransStereo(long cPtr, boolean cMemoryOwn) {
    super(miterex_javaJNI.OBCisTransStereo_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBCisTransStereo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

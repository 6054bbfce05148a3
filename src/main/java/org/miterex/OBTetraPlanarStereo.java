/*
 * Keeps its own pointer for getCPtr and hands the base class the upcast one, which the JNI side
 * returns unchanged.
 */
package org.miterex;

public class OBTetraPlanarStereo extends OBStereoBase {
  private long swigCPtr;

  protected OBTetraPlanarStereo(long cPtr, boolean cMemoryOwn) {
    super(miterex_javaJNI.OBTetraPlanarStereo_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBTetraPlanarStereo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

/*
 * Checks SpaceGroup. A group can be built from symmetry operations written as x,y,z strings, or
 * taken from the built-in table by symbol or number. Transform maps a fractional point through
 * every operation, brings each image back into the unit cell and drops images that coincide. The
 * helper images reads that result back as Point3d values, and assertPoints compares them within
 * 1e-9 in any order, since the order of the images is not fixed.
 */
package org.miterex;

import static org.junit.jupiter.api.Assertions.*;
import static org.miterex.NativeSideTest.handle;
import static org.miterex.NativeSideTest.nat;

import java.util.ArrayList;
import java.util.List;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import org.junit.jupiter.api.Test;

class SpaceGroupTest {
  /**
   * The four operations of P 1 21/c 1, used to build the group by hand.
   */
  static final String[] P21C = {"x,y,z", "-x,1/2+y,1/2-z", "-x,-y,-z", "x,1/2-y,1/2+z"};

  static SpaceGroup byHand(String... xyz) {
    SpaceGroup group = new SpaceGroup();
    for (String op : xyz)
      group.AddTransform(op);
    return group;
  }

  static List<Point3d> images(SpaceGroup group, double x, double y, double z) {
    return nat(SWIGTYPE_p_std__listT_MiteRex__vector3_t.getCPtr(group.Transform(new vector3(handle(new Point3d(x, y, z)), false))));
  }

  // the same points in any order
  static void assertPoints(List<Point3d> expected, List<Point3d> actual) {
    assertEquals(expected.size(), actual.size());
    for (Point3d point : expected)
      assertTrue(actual.stream().anyMatch(image -> image.epsilonEquals(point, 1e-9)), actual.toString());
  }

  @Test
  void aGroupMadeByHand() {
    SpaceGroup group = byHand(P21C);
    group.SetHMName("P 1 21/c 1");
    group.SetHallName("-P 2ybc");
    group.SetId(14);
    assertEquals("P 1 21/c 1", group.GetHMName());
    assertEquals("-P 2ybc", group.GetHallName());
    assertEquals(14, group.GetId());
    assertTrue(group.IsValid());
    // A group with no operations is not valid.
    assertFalse(new SpaceGroup().IsValid());
  }

  @Test
  void addTransformReadsFractionsDecimalsSignsAndUpperCase() {
    // The operations mix upper case, decimals, fractions and a leading minus sign. Each one
    // becomes a 4x4 matrix: for example X-Y,X,Z+1/6 gives the rows (1,-1,0,0), (1,0,0,0) and
    // (0,0,1,1/6).
    SpaceGroup group = byHand("X-Y,X,Z+1/6", "y+0.5, -x, z", "-x+1/2,-1/4-y,-.25+z");
    List<Matrix4d> transforms = ((miterex_javaJNI.Group) nat(SpaceGroup.getCPtr(group))).transforms;
    assertEquals(new Matrix4d(1, -1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 1.0 / 6, 0, 0, 0, 1), transforms.get(0));
    assertEquals(new Matrix4d(0, 1, 0, 0.5, -1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1), transforms.get(1));
    assertEquals(new Matrix4d(-1, 0, 0, 0.5, 0, -1, 0, -0.25, 0, 0, 1, -0.25, 0, 0, 0, 1), transforms.get(2));
  }

  @Test
  void transformGivesEachImageInTheCell() {
    SpaceGroup group = byHand(P21C);
    // For example -x,1/2+y,1/2-z maps (0.1,0.2,0.3) to (-0.1,0.7,0.2), which wraps into the cell
    // as (0.9,0.7,0.2).
    assertPoints(List.of(new Point3d(0.1, 0.2, 0.3), new Point3d(0.9, 0.7, 0.2), new Point3d(0.9, 0.8, 0.7), new Point3d(0.1, 0.3, 0.8)),
        images(group, 0.1, 0.2, 0.3));
    SWIGTYPE_p_std__listT_MiteRex__transform3d_p_t__const_iterator it =
        new SWIGTYPE_p_std__listT_MiteRex__transform3d_p_t__const_iterator(handle(new miterex_javaJNI.Iter(null, 0)), false);
    List<Object> seen = new ArrayList<>();
    for (transform3d t = group.BeginTransform(it); t != null; t = group.NextTransform(it))
      seen.add(nat(transform3d.getCPtr(t)));
    assertEquals(((miterex_javaJNI.Group) nat(SpaceGroup.getCPtr(group))).transforms, seen);
    assertNull(group.NextTransform(it));
  }

  @Test
  void coincidingImagesAreGivenOnceAlsoAcrossZeroAndOne() {
    // At the origin, x,y,z and -x,-y,-z give the same point, and so do the two screw operations,
    // so only two images remain.
    assertPoints(List.of(new Point3d(0, 0, 0), new Point3d(0, 0.5, 0.5)), images(byHand(P21C), 0, 0, 0));
    // The second image (-1e-7,0.5,-1) wraps to about (1,0.5,0), which coincides with the first
    // image across the 0/1 boundary, so only one image is kept, and z=1 becomes 0.
    assertPoints(List.of(new Point3d(1e-7, 0.5, 0)), images(byHand("x,y,z", "-x,-y+1,-z"), 1e-7, 0.5, 1));
  }

  @Test
  void theTableGivesEachGroupOnce() {
    SpaceGroup p21c = SpaceGroup.GetSpaceGroup("P 1 21/c 1");
    assertEquals(14, p21c.GetId());
    // The table gives the same object for a symbol or a number.
    assertEquals(SpaceGroup.getCPtr(p21c), SpaceGroup.getCPtr(SpaceGroup.GetSpaceGroup(14)));
    assertEquals(SpaceGroup.getCPtr(p21c), SpaceGroup.getCPtr(SpaceGroup.GetSpaceGroup("P 1 21/c 1")));
    assertPoints(images(byHand(P21C), 0.1, 0.2, 0.3), images(p21c, 0.1, 0.2, 0.3));
    SpaceGroup centred = SpaceGroup.GetSpaceGroup(15);
    assertEquals("C 1 2/c 1", centred.GetHMName());
    // The centred group gives eight images for a general point and four at the origin.
    assertEquals(8, images(centred, 0.1, 0.2, 0.3).size());
    assertEquals(4, images(centred, 0, 0, 0).size());
    assertNull(SpaceGroup.GetSpaceGroup("P 99"));
    assertNull(SpaceGroup.GetSpaceGroup(9999));
  }

  @Test
  void findBySymbolThenNumberThenOperations() {
    long p21c = SpaceGroup.getCPtr(SpaceGroup.GetSpaceGroup(14));
    SpaceGroup named = new SpaceGroup();
    named.SetHMName("P 1 21/c 1");
    named.SetId(2);
    // The HM name is tried first, so the wrong id 2 is ignored here.
    assertEquals(p21c, SpaceGroup.getCPtr(SpaceGroup.Find(named)));
    SpaceGroup numbered = new SpaceGroup();
    numbered.SetId(14);
    assertEquals(p21c, SpaceGroup.getCPtr(SpaceGroup.Find(numbered)));
    // Matching by operations ignores their order and their spelling, for example y+0.5 for 1/2+y.
    assertEquals(p21c, SpaceGroup.getCPtr(SpaceGroup.Find(byHand("x,1/2-y,1/2+z", "-x,-y,-z", "-x,y+0.5,-z-0.5", "x,y,z"))));
    assertNull(SpaceGroup.Find(byHand("x,y,z", "x,y,z+1/3")));
  }
}

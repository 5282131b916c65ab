/*
 * Cubic curve segment made of an end vertex and two control points.
 */
package app.render;

import android.graphics.PointF;

public final class CubicCurve {
  public final PointF control1;
  public final PointF control2;
  public final PointF vertex;

  /**
   * Each point is a new PointF at the origin, so a default curve shares no point with any other
   * object.
   */
  public CubicCurve() {
    this.control1 = new PointF();
    this.control2 = new PointF();
    this.vertex = new PointF();
  }

  /**
   * The given points are stored by reference, so later changes to them show through.
   */
  public CubicCurve(PointF control1, PointF control2, PointF vertex) {
    this.control1 = control1;
    this.control2 = control2;
    this.vertex = vertex;
  }

  @Override
  public final String toString() {
    // Vertex (1, 2.5) prints as v=1.00,2.50. The default locale picks the decimal mark.
    return String.format(
        "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
        vertex.x,
        vertex.y,
        control1.x,
        control1.y,
        control2.x,
        control2.y);
  }
}

/*
 * Mutable text style holding content, font, size, colour, alpha, spacing, line limit, gravity,
 * shadow, weight and offsets. Its hash covers only some of these fields.
 */
package app.render;

import android.graphics.PointF;

import app.common.AdTypeUtil;

public final class TextStyle {
  public boolean bold;
  public int color;
  public PointF shadowOffset;
  public PointF offset;
  public int alpha;
  public float lineSpacing;
  public float letterSpacing;
  public int maxLines;
  public String fontName;
  public int gravity;
  public float shadowRadius;
  public String text;
  public float textSize;

  public TextStyle(
      String text,
      String fontName,
      float textSize,
      int color,
      int alpha,
      float lineSpacing,
      float letterSpacing,
      int maxLines,
      int gravity,
      float shadowRadius,
      boolean bold,
      PointF shadowOffset,
      PointF offset) {
    this.text = text;
    this.fontName = fontName;
    this.textSize = textSize;
    this.color = color;
    this.alpha = alpha;
    this.lineSpacing = lineSpacing;
    this.letterSpacing = letterSpacing;
    this.maxLines = maxLines;
    this.gravity = gravity;
    this.shadowRadius = shadowRadius;
    this.bold = bold;
    this.shadowOffset = shadowOffset;
    this.offset = offset;
  }

  @Override
  public final int hashCode() {
    // text must be non-null here, or hashCode throws NullPointerException.
    int code = 31 * this.text.hashCode();
    int variable = androidx.compose.foundation.text.a.l(this.fontName, code, 31);
    // The float's raw bits widen to a long. A non-negative pattern folds to itself, and 0f gives
    // 0. A negative pattern sign-extends, so the fold yields its bitwise complement.
    long spacingBits = Float.floatToRawIntBits(this.lineSpacing);
    // textSize is added as a float and truncated before the next multiply, so fractional sizes can
    // share a term. bold, letterSpacing, gravity, shadowRadius and both offsets are not hashed.
    int result = 31 * (31 * (31 * (31 * (int) (variable + this.textSize) + AdTypeUtil.hashOf(this.color)) + this.alpha) + (int) (spacingBits ^ (spacingBits >>> 32))) + this.maxLines;
    return result;
  }
}

/*
 * Holds a font's family, style and asset path. typeface is the only mutable field, and it starts
 * null because the constructor leaves it unset.
 */
package app.render;

import android.graphics.Typeface;

public final class FontSpec {
  public final String family;
  public final String style;
  public final String assetPath;
  public Typeface typeface;

  public FontSpec(String family, String style, String assetPath) {
    this.family = family;
    this.style = style;
    this.assetPath = assetPath;
  }
}

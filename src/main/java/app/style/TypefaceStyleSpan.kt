package app.style

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * The typeface must be non-null by the time text is measured or drawn, or the !! throws.
 */
class TypefaceStyleSpan(private val typeface: Typeface?) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        applyTypefaceStyle(ds, typeface!!)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypefaceStyle(paint, typeface!!)
    }

    companion object {
        fun applyTypefaceStyle(p: Paint, tf: Typeface) {
            // A fresh paint has no typeface yet; it counts as the plain default.
            if (p.typeface == null) p.typeface = Typeface.DEFAULT
            val oldStyle = p.typeface.style
            // Styles the new typeface lacks are simulated on the paint.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                p.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A skew of -0.25 slants glyphs right to imitate italic.
                p.textSkewX = -0.25f
            }
            p.typeface = tf
        }

    }
}

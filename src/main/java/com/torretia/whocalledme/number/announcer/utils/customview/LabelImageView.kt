package com.torretia.whocalledme.number.announcer.utils.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

/**
 * The app's icon buttons, whose art is a plain placeholder shape: an image view (as the bindings
 * cast it) that draws its content description as its word, centred in white over its background,
 * and is as wide as the word when its width wraps.
 */
class LabelImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Text width plus one text size of padding, rounded up. For example, a 40.2 px word at
        // 12sp on a density-3 screen (36 px) gives 77. With an empty description, the width is
        // just the text size.
        val word = ceil(paint.measureText(contentDescription?.toString().orEmpty()) + paint.textSize).toInt()
        // Never narrower than the image's own measured width; resolveSize still caps it when the
        // parent gives an exact or at-most width.
        setMeasuredDimension(resolveSize(maxOf(word, measuredWidth), widthMeasureSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no description, only the image and background are drawn.
        val word = contentDescription ?: return
        // ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on height / 2.
        canvas.drawText(word.toString(), width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
    }
}

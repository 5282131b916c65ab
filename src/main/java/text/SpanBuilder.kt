package text

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Builds styled text piece by piece: each setSpan styles the text appended last. */
class SpanBuilder {
    val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanBuilder {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setSpan(span: Any): SpanBuilder {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}

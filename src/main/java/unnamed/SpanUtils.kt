package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Appends a piece of text with a span over it (the privacy dialogs' links), under the names callers use.
 */
object SpanUtils {

    fun appendSpan(builder: SpannableStringBuilder, span: Any, text: String): SpannableStringBuilder {
        val start = builder.length
        builder.append(text)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun appendLink(builder: SpannableStringBuilder, span: Any, text: String) = appendSpan(builder, span, text)

    fun appendWithSpan(builder: SpannableStringBuilder, span: Any, text: String) = appendSpan(builder, span, text)

    fun appendClickable(builder: SpannableStringBuilder, span: Any, text: String) = appendSpan(builder, span, text)
}

fun SpannableStringBuilder.addSpan(span: Any, text: String): SpannableStringBuilder = SpanUtils.appendSpan(this, span, text)

package app.lifecycle2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import io.noties.markwon.image.AsyncDrawableSpan

/**
 * The text without its images: each image span (a markdown image that Markwon renders, or a plain
 * image span) is removed together with the text it covers, so a post's body shows its words only while its images show in the gallery.
 */
fun Spanned.filterOutImageSpans(): Spanned {
    val text = SpannableStringBuilder(this)
    (text.getSpans(0, text.length, AsyncDrawableSpan::class.java).toList<Any>() +
        text.getSpans(0, text.length, ImageSpan::class.java).toList())
        .sortedByDescending { text.getSpanStart(it) }
        .forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            if (start in 0..end) text.delete(start, end)
        }
    return text
}

package markdown.spans

import wiki.WikiRepository
import editor.DelimitedRange
import editor.MarkdownPlugin
import editor.SpanEditor
import styles.ItalicSpan
import styles.StrongSpan
import android.text.style.StrikethroughSpan
import core.IncludedLayouts
import delimiters.ContactContent

/**
 * Edit plugin for strikethrough (~~), strong (** or __) and italic (* or _) spans.
 */
class EmphasisPlugin(
    val kind: Int
) : MarkdownPlugin() {

    /**
     * Each kind registers one span class with its own factory index: 0 strikethrough, 1 strong,
     * and anything else italic.
     */
    override fun configure(builder: WikiRepository) {
        when (kind) {
            0 -> {
                // Strikethrough
                builder.register(StrikethroughSpan::class.java, EmphasisSpanFactory(0))
            }
            1 -> {
                // Strong
                builder.register(StrongSpan::class.java, EmphasisSpanFactory(1))
            }
            else -> {
                // Italic
                builder.register(ItalicSpan::class.java, EmphasisSpanFactory(2))
            }
        }
    }

    /**
     * Delimiters are searched from start onward. No span is set unless both an opening and a
     * closing delimiter are found.
     */
    override fun apply(persistedSpans: IncludedLayouts, editable: SpanEditor, input: String, span: Any?, start: Int, length: Int) {
        when (kind) {
            0 -> {
                // Strikethrough (~~)
                val s = span as StrikethroughSpan
                val openMarker = "~~"
                // The closing search begins after the full opening marker, so "~~~" is not read as
                // an opening and a closing marker sharing one tilde.
                val openIndex = input.indexOf(openMarker, start)
                if (openIndex > -1) {
                    val closeIndex = input.indexOf(openMarker, openIndex + openMarker.length)
                    if (closeIndex > -1) {
                        // The range end includes the closing marker. For "~~a~~" at index 0, the
                        // range is 0 to 5.
                        val range = DelimitedRange(openMarker, openIndex, closeIndex + openMarker.length)
                        editable.setSpan(persistedSpans.obtain(StrikethroughSpan::class.java), range.start, range.end, 33)
                    }
                }
            }
            1 -> {
                // Strong (** or __)
                val s = span as StrongSpan
                // Both "**" and "__" are passed, so either form can mark strong text; matching is
                // left to findDelimitedRange.
                val range = ContactContent.findDelimitedRange(start, input, "**", "__")
                // A null range means no delimited text was found, and the input is left without a
                // strong span.
                if (range != null) {
                    editable.setSpan(persistedSpans.obtain(StrongSpan::class.java), range.start, range.end, 33)
                }
            }
            else -> {
                // Italic (* or _)
                val s = span as ItalicSpan
                // The single-character markers "*" and "_" are searched for italic, the same way
                // "**" and "__" are searched for strong.
                val range = ContactContent.findDelimitedRange(start, input, "*", "_")
                if (range != null) {
                    editable.setSpan(persistedSpans.obtain(ItalicSpan::class.java), range.start, range.end, 33)
                }
            }
        }
    }
}

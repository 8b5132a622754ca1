package markdown.spans

import wiki.WikiRepository
import styles.BoldSpan
import styles.CodeSpan
import editor.DelimitedRange
import editor.MarkdownPlugin
import editor.SpanEditor
import spanviews.StyledSpanView
import android.content.Context
import core.IncludedLayouts
import markdown.MarkdownParser

/**
 * Edit plugin for inline code, bold spans and styled span views.
 */
class SpanPlugin(
    val value: Any,
    val kind: Int
) : MarkdownPlugin() {

    /**
     * The cast of value depends on kind. Kinds 0 and 1 need a MarkdownParser, and any other kind
     * needs a Context, or the cast throws.
     */
    override fun configure(builder: WikiRepository) {
        when (kind) {
            0 -> {
                // Inline code
                builder.register(CodeSpan::class.java, SendBlock(value as MarkdownParser, 0))
            }
            1 -> {
                // Bold span
                builder.register(BoldSpan::class.java, SendBlock(value as MarkdownParser, 1))
            }
            else -> {
                // Styled span view
                builder.register(StyledSpanView::class.java, SendBlock(value as Context, 2))
            }
        }
    }

    override fun apply(persistedSpans: IncludedLayouts, editable: SpanEditor, input: String, span: Any?, start: Int, length: Int) {
        when (kind) {
            0 -> {
                // Inline code (`)
                val s = span as CodeSpan
                // The first backtick at or after start opens the code span, and the next backtick
                // closes it. Backticks are not nested.
                val openIndex = input.indexOf("`", start)
                if (openIndex > -1) {
                    val closeIndex = input.indexOf("`", openIndex + 1)
                    if (closeIndex > -1) {
                        // The end index is one past the closing backtick. For "`x`" at index 0,
                        // the range is 0 to 3.
                        val range = DelimitedRange("`", openIndex, closeIndex + 1)
                        editable.setSpan(persistedSpans.obtain(CodeSpan::class.java), range.start, range.end, 33)
                    }
                }
            }
            1 -> {
                // Bold span
                val s = span as BoldSpan
                // Bold is applied to the given range directly, with no delimiter search.
                editable.setSpan(persistedSpans.obtain(BoldSpan::class.java), start, start + length, 33)
            }
            else -> {
                // Styled span view
                val s = span as StyledSpanView
                // The third argument is length, while the bold branch passes start + length.
                editable.setSpan(persistedSpans.obtain(StyledSpanView::class.java), start, length, 33)
            }
        }
    }
}

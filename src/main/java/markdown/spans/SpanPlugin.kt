package markdown.spans

import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.PersistedSpans
import android.text.Editable
import app.font.StyledSpanView
import android.content.Context
import io.noties.markwon.core.MarkwonTheme

/**
 * Edit plugin for inline code, bold spans and styled span views.
 */
class SpanPlugin(
    val value: Any,
    val kind: Int
) : AbstractEditHandler<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun markdownSpanType(): Class<Any> = when (kind) {
        0 -> CodeSpan::class.java
        1 -> BlockQuoteSpan::class.java
        else -> StyledSpanView::class.java
    } as Class<Any>


    /**
     * The cast of value depends on kind. Kinds 0 and 1 need a MarkwonTheme, and any other kind
     * needs a Context, or the cast throws.
     */
    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        when (kind) {
            0 -> {
                // Inline code
                builder.persistSpan(CodeSpan::class.java, SendBlock(value as MarkwonTheme, 0))
            }
            1 -> {
                // Bold span
                builder.persistSpan(BlockQuoteSpan::class.java, SendBlock(value as MarkwonTheme, 1))
            }
            else -> {
                // Styled span view
                builder.persistSpan(StyledSpanView::class.java, SendBlock(value as Context, 2))
            }
        }
    }

    override fun handleMarkdownSpan(persistedSpans: PersistedSpans, editable: Editable, input: String, span: Any, start: Int, length: Int) {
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
                        editable.setSpan(persistedSpans.get(CodeSpan::class.java), openIndex, closeIndex + 1, 33)
                    }
                }
            }
            1 -> {
                // Bold span
                val s = span as BlockQuoteSpan
                // Bold is applied to the given range directly, with no delimiter search.
                editable.setSpan(persistedSpans.get(BlockQuoteSpan::class.java), start, start + length, 33)
            }
            else -> {
                // Styled span view
                val s = span as StyledSpanView
                // The third argument is start + length, as in the bold branch.
                editable.setSpan(persistedSpans.get(StyledSpanView::class.java), start, start + length, 33)
            }
        }
    }
}

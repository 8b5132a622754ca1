/*
 * Marks strikethrough, strong or italic runs in editor text, with kind choosing one of them for
 * the whole instance (0 strikethrough, 1 strong, anything else italic). markdownSpanType names the
 * span class the editor passes in. configurePersistedSpans registers a factory for that same
 * class. handleMarkdownSpan takes a span of it from persistedSpans and sets it over the delimited
 * range it finds in the input.
 */
package markdown.spans

import android.text.Editable
import android.text.style.StrikethroughSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import io.noties.markwon.editor.AbstractEditHandler
import io.noties.markwon.editor.MarkwonEditorUtils
import io.noties.markwon.editor.PersistedSpans

/**
 * Edit plugin for strikethrough (~~), strong (** or __) and italic (* or _) spans.
 */
class EmphasisPlugin(
    val kind: Int
) : AbstractEditHandler<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun markdownSpanType(): Class<Any> = when (kind) {
        0 -> StrikethroughSpan::class.java
        1 -> StrongEmphasisSpan::class.java
        else -> EmphasisSpan::class.java
    } as Class<Any>


    /**
     * The class persisted for each kind must match markdownSpanType, because handleMarkdownSpan
     * later asks persistedSpans for exactly that class.
     */
    override fun configurePersistedSpans(builder: PersistedSpans.Builder) {
        when (kind) {
            0 -> {
                // Strikethrough
                builder.persistSpan(StrikethroughSpan::class.java, EmphasisSpanFactory(0))
            }
            1 -> {
                // Strong
                builder.persistSpan(StrongEmphasisSpan::class.java, EmphasisSpanFactory(1))
            }
            else -> {
                // Italic
                builder.persistSpan(EmphasisSpan::class.java, EmphasisSpanFactory(2))
            }
        }
    }

    override fun handleMarkdownSpan(persistedSpans: PersistedSpans, editable: Editable, input: String, span: Any, start: Int, length: Int) {
        when (kind) {
            0 -> {
                // Strikethrough (~~)
                val s = span as StrikethroughSpan
                val openMarker = "~~"
                val openIndex = input.indexOf(openMarker, start)
                if (openIndex > -1) {
                    // The search for the closing marker starts past the opening one. For input "a
                    // ~~b~~" and start 2, openIndex is 2, closeIndex is 5, and the span covers 2
                    // to 7 with both markers included.
                    val closeIndex = input.indexOf(openMarker, openIndex + openMarker.length)
                    if (closeIndex > -1) {
                        editable.setSpan(persistedSpans.get(StrikethroughSpan::class.java), openIndex, closeIndex + openMarker.length, 33)
                    }
                }
            }
            1 -> {
                // Strong (** or __)
                val s = span as StrongEmphasisSpan
                // Both "**" and "__" are passed, so either form can mark strong text; matching is
                // left to findDelimited.
                val range = MarkwonEditorUtils.findDelimited(input, start, "**", "__")
                // A null range means no delimited run was found, and the text stays unmarked.
                if (range != null) {
                    editable.setSpan(persistedSpans.get(StrongEmphasisSpan::class.java), range.start(), range.end(), 33)
                }
            }
            else -> {
                // Italic (* or _)
                val s = span as EmphasisSpan
                val range = MarkwonEditorUtils.findDelimited(input, start, "*", "_")
                if (range != null) {
                    editable.setSpan(persistedSpans.get(EmphasisSpan::class.java), range.start(), range.end(), 33)
                }
            }
        }
    }
}

package markdown.spans

import android.content.Context
import android.text.style.StrikethroughSpan
import app.font.StyledSpanView
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import io.noties.markwon.editor.PersistedSpans

/** Makes the span that [EmphasisPlugin] of the same kind persists: 0 strikethrough, 1 strong, else italic. */
class EmphasisSpanFactory<T : Any>(val kind: Int) : PersistedSpans.SpanFactory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun create(): T = when (kind) {
        0 -> StrikethroughSpan()
        1 -> StrongEmphasisSpan()
        else -> EmphasisSpan()
    } as T
}

/** Makes the span that [SpanPlugin] of the same kind persists: 0 inline code, 1 block quote (from the theme), else the styled font span (from the context). */
class SendBlock<T : Any>(val value: Any, val kind: Int) : PersistedSpans.SpanFactory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun create(): T = when (kind) {
        0 -> CodeSpan(value as MarkwonTheme)
        1 -> BlockQuoteSpan(value as MarkwonTheme)
        else -> StyledSpanView(value as Context)
    } as T
}

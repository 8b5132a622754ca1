/*
 * Exercises the app's font spans at three levels. First, the spans alone, on the paints used to
 * measure and draw. Second, the markdown editor, whose three edit handlers mark delimited runs in
 * typed text. Third, the app's own Markwon from the DI container, rendering emphasis with
 * TextSpanView spans of different variants. Each test builds what it needs from the application
 * context, so none depends on another's state.
 */
package runtime

import android.graphics.Typeface
import android.text.TextPaint
import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import app.font.StyledSpanView
import app.font.TextSpanView
import app.di.ServiceContainer
import com.quaranix.messenger.android.CoyoApplication
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import io.noties.markwon.editor.MarkwonEditor
import markdown.spans.EmphasisPlugin
import markdown.spans.SpanPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The font spans put their own face on the paint when text is measured and when it is drawn; the editor's
 * markdown handlers mark each delimited run of the typed text with their span; the app's markdown renders emphasis
 * and strong emphasis in their own fonts.
 */
@RunWith(RobolectricTestRunner::class)
class FontSpansTest {
    @Test
    fun spansApplyTheirFaceToMeasureAndDraw() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val span = TextSpanView(context, 1)
        // The paint starts with MONOSPACE, so the check can only pass if the span replaced it with
        // the very instance its own face holds.
        val measured = TextPaint().apply { typeface = Typeface.MONOSPACE }
        span.updateMeasureState(measured)
        assertSame(span.typeface.typeface, measured.typeface)

        val styled = StyledSpanView(context)
        val drawn = TextPaint()
        // The draw path must set the face on its own, as nothing was put on this paint before.
        styled.updateDrawState(drawn)
        assertSame(styled.typeface.typeface, drawn.typeface)
    }

    @Test
    fun editHandlersMarkDelimitedMarkdownWithTheirSpans() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Between them, the three handlers must produce the three span types checked below.
        val editor = MarkwonEditor.builder(Markwon.create(context))
            .useEditHandler(EmphasisPlugin(1)).useEditHandler(EmphasisPlugin(2))
            .useEditHandler(SpanPlugin(MarkwonTheme.create(context), 0)).build()
        // The runs sit at 0–8, 9–13 and 14–20, delimiters included. The single spaces at 8 and 13
        // must stay unmarked.
        val text = SpannableStringBuilder("**bold** *it* `code`")
        editor.process(text)

        // Each span of the type becomes a start and end pair, so a one-entry list means exactly
        // one span of that type.
        fun ranges(type: Class<*>) = text.getSpans(0, text.length, type).map { text.getSpanStart(it) to text.getSpanEnd(it) }
        assertEquals(listOf(0 to 8), ranges(StrongEmphasisSpan::class.java))
        assertEquals(listOf(9 to 13), ranges(EmphasisSpan::class.java))
        assertEquals(listOf(14 to 20), ranges(CodeSpan::class.java))
    }

    @Test
    fun theAppsMarkdownRendersEmphasisInItsFonts() {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val text = c.markwonProvider.get().toMarkdown("**bold** *it*\nnext")

        // Rendering drops the asterisks and keeps the line break. "bold" covers 0–4, the space is
        // at 4, and "it" covers 5–7.
        assertEquals("bold it\nnext", text.toString())
        // Exactly one TextSpanView overlaps each word: variant 0 on the strong run and variant 1
        // on the emphasis.
        assertEquals(0, text.getSpans(0, 4, TextSpanView::class.java).single().variant)
        assertEquals(1, text.getSpans(5, 7, TextSpanView::class.java).single().variant)
    }
}

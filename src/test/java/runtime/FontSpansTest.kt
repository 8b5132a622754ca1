package runtime

import android.graphics.Typeface
import android.text.TextPaint
import androidx.test.core.app.ApplicationProvider
import app.font.StyledSpanView
import app.font.TextSpanView
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The font spans put their own face on the paint when text is measured and when it is drawn. */
@RunWith(RobolectricTestRunner::class)
class FontSpansTest {
    @Test
    fun spansApplyTheirFaceToMeasureAndDraw() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val span = TextSpanView(context, 1)
        val measured = TextPaint().apply { typeface = Typeface.MONOSPACE }
        span.updateMeasureState(measured)
        assertSame(span.typeface.typeface, measured.typeface)

        val styled = StyledSpanView(context)
        val drawn = TextPaint()
        styled.updateDrawState(drawn)
        assertSame(styled.typeface.typeface, drawn.typeface)
    }
}

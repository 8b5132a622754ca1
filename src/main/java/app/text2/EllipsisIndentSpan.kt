package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.LayoutPaddings

/**
 * A span that shifts the last line of the text by its ellipsis paddings in case it is ellipsized.
 */
class EllipsisIndentSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Without a layout or a paint there is nothing to measure the ellipsis against, so the
        // canvas is left unshifted.
        if (layout == null || p == null) {
            return
        }

        val lineNumber = layout.getLineForOffset(start)
        if (lineNumber != layout.lineCount - 1 || layout.getEllipsisCount(lineNumber) <= 0) {
            // Only the last line is shifted, and only when it is ellipsized.
            return
        }

        // Both ellipsis paddings are summed. For example, 4f on the left and 6f on the right shift
        // the line by 10f.
        val margin = LayoutPaddings.ellipsizedLeftPadding(layout, lineNumber, p) +
            LayoutPaddings.ellipsizedRightPadding(layout, lineNumber, p)

        if (margin == 0f) {
            // No margin to indent.
            return
        }

        // The translation stays on the canvas for the rest of this line's drawing, which is what
        // moves the text.
        c!!.translate(margin, 0f)
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // The span reserves no margin; the shift is applied while drawing.
        return 0
    }
}

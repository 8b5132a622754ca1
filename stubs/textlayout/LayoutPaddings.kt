// Stands in for the internal ellipsis-padding helpers of Jetpack Compose ui-text
// (androidx.compose.ui.text.android, Layout.getEllipsizedLeftPadding / getEllipsizedRightPadding),
// which the served ui-text artifact does not expose.
package textlayout

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

object LayoutPaddings {
    private const val ELLIPSIS = "\u2026"

    private fun Layout.isLineEllipsized(line: Int): Boolean = getEllipsisCount(line) > 0

    /**
     * How far an ellipsized left-to-right line that starts left of 0 must move right so that the
     * text and its ellipsis show.
     */
    @JvmStatic
    fun ellipsizedLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        if (!layout.isLineEllipsized(line) ||
            layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0
        ) {
            return 0f
        }
        val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
        val horizontal = layout.getPrimaryHorizontal(ellipsisIndex)
        val length = (horizontal - lineLeft) + paint.measureText(ELLIPSIS)
        val divisor = if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 2 else 1
        return abs(lineLeft) + ((layout.width - length) / divisor)
    }

    /**
     * How far an ellipsized right-to-left line that ends right of the layout width must move left.
     */
    @JvmStatic
    fun ellipsizedRightPadding(layout: Layout, line: Int, paint: Paint): Float {
        if (!layout.isLineEllipsized(line)) {
            return 0f
        }
        val lineRight = layout.getLineRight(line)
        if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT && layout.width < lineRight) {
            val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
            val horizontal = layout.getPrimaryHorizontal(ellipsisIndex)
            val length = (lineRight - horizontal) + paint.measureText(ELLIPSIS)
            val divisor = if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 2 else 1
            return layout.width - lineRight - ((layout.width - length) / divisor)
        }
        return 0f
    }
}

/*
 * Works out scroll-axis values for a ScrollState based on kind. Kind 0 gives the viewport length
 * minus the space between the start and end offsets, kind 1 a current-position estimate, and any
 * other kind a maximum-position estimate.
 */
package app.text

import app.layout.Orientation
import app.state.HeightState

class ScrollOffsetProvider(
    val state: ScrollState,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val measureResult = state.measureState.listState

        return if (kind != 0) {
            if (kind != 1) {
                // Every item is counted as 500 units: first index 3 with offset 40 gives 1540.
                // When more content lies ahead, 100 is added so the maximum stays above the
                // current value.
                val b = (measureResult.position.firstIndex as HeightState).intValue()
                val b2 = (measureResult.position.firstOffset as HeightState).intValue()
                if (measureResult.canScrollForward()) {
                    ((b * 500) + b2).toFloat() + 100.toFloat()
                } else {
                    ((b * 500) + b2).toFloat()
                }
            } else {
                val b = (measureResult.position.firstIndex as HeightState).intValue()
                val b2 = (measureResult.position.firstOffset as HeightState).intValue()
                ((b * 500) + b2).toFloat()
            }
        } else {
            // The packed viewport size keeps one dimension in each 32-bit half
            val viewportSize =
                (if (measureResult.layoutInfo().orientation == Orientation.Vertical) {
                    // Vertical lists read the low half and horizontal lists the high half.
                    measureResult.layoutInfo().viewportSize() and 0xFFFFFFFFL
                } else {
                    (measureResult.layoutInfo().viewportSize() shr 32) and 0xFFFFFFFF.toLong()
                }).toInt()

            // For example, viewport 1000 with start offset -20 and end offset 30 gives 50 here, so
            // the result is 950.
            val maxOffset = -measureResult.layoutInfo().startOffset + measureResult.layoutInfo().endOffset
            (viewportSize - maxOffset).toFloat()
        }
    }
}

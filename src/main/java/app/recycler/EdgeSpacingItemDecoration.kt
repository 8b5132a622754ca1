/*
 * Gives every RecyclerView item verticalSpacing above and below and horizontalSpacing on each
 * side. With expandEdges, the first item's left and the last item's right become four times
 * horizontalSpacing.
 */
package app.recycler

import app.lifecycle2.DimensionUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingItemDecoration(
  private val verticalSpacing: Int,
  private val horizontalSpacing: Int,
  private val expandEdges: Boolean,
) : RecyclerView.ItemDecoration() {

  /** The list screens' default: 4 dp above and below each item, the outer edges widened. */
  constructor() : this(DimensionUtils.dpToPx(4), 0, true)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val position = parent.getChildAdapterPosition(view) // item position

    val isFirst = position == 0
    val isLast = position == (parent.adapter?.itemCount ?: 0) - 1

    // Example: horizontalSpacing 8 with expandEdges gives the first item left 32 and others 8. A
    // one-item list is both first and last, so both sides get 32. The no-argument constructor
    // passes 0, so its widening adds nothing.
    outRect.left = if (isFirst && expandEdges) horizontalSpacing * 4 else horizontalSpacing
    outRect.right = if (isLast && expandEdges) horizontalSpacing * 4 else horizontalSpacing
    outRect.bottom = verticalSpacing
    outRect.top = verticalSpacing
  }
}

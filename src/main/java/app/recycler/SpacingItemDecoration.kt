package app.recycler

import app.lifecycle2.DimensionUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.VERTICAL

/**
 * Only the first item and, with includeEdges, the last item get an offset; every other item gets
 * none, so spacing sits on the outer edges only.
 */
class SpacingItemDecoration(
  private val space: Int,
  private val includeEdges: Boolean = false,
  private val orientation: Int = VERTICAL,
) : RecyclerView.ItemDecoration() {

  /** The list screens' default: 4 dp before the first item. */
  constructor() : this(DimensionUtils.dpToPx(4))

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val position = parent.getChildAdapterPosition(view) // item position

    // Position 0 returns early unless it is also the last item, so a single-item list still gets
    // the trailing edge space with includeEdges.
    if (position == 0) {
      if (orientation == VERTICAL) {
        outRect.top = space
      } else {
        outRect.left = space
      }
      if (position != (parent.adapter?.itemCount ?: 0) - 1) return
    }

    // With no adapter itemCount falls back to 0, so the last index is -1 and no view matches.
    if (position == (parent.adapter?.itemCount ?: 0) - 1 && includeEdges) {  // is last

      if (orientation == VERTICAL) {
        outRect.bottom = space // add margin to bottom only
      } else {
        outRect.right = space // add margin to right only
      }
    }
  }
}

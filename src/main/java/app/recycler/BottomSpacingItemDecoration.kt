/*
 * Adds bottomSpacing pixels below the last adapter item of a RecyclerView only; every other item
 * gets no offset.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingItemDecoration(
  private val bottomSpacing: Int,
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val position = parent.getChildAdapterPosition(view) // item position
    // The adapter count minus one, so an empty or missing adapter gives -1.
    val lastPosition = (parent.adapter?.itemCount ?: 0) - 1

    if (position == lastPosition) {
      outRect.bottom = bottomSpacing // add margin to bottom only
    }
  }
}

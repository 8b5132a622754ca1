/*
 * Reserves a strip of height pixels below the row at adapter position 0 in getItemOffsets, and
 * onDraw paints that strip in the divider color across the list's padded width. Both use the same
 * height, so the line fills exactly the gap.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle2.DimensionUtils
import com.quaranix.messenger.android.R

/** Sets a list's first row (the comment whose replies follow) apart by a divider line under it. */
class HeaderItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    constructor(fragment: Fragment) : this(fragment.requireContext())

    private val height = DimensionUtils.dpToPx(1)
    private val paint = Paint().apply { color = context.getColor(R.color.divider_color) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are checked, so the line disappears once the first row scrolls
        // off screen.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) {
                // The rectangle starts at the child's bottom edge, inside the reserved gap.
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + height).toFloat(), paint)
            }
        }
    }
}

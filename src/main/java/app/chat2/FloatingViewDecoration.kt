/*
 * A subclass-supplied view is drawn above or below chosen RecyclerView items, and space is
 * reserved for it. One decoration view is shared by all children. So, for each child that
 * shouldDecorate accepts, the code binds it through onDecorateChild, measures and lays it out
 * against the parent, and only then reads its height or draws it. Skipping any of these steps
 * would size or draw the view with another child's data.
 */
package app.chat2

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.ViewMeasurer

abstract class FloatingViewDecoration(
    val offset: Float = 0f,
    val isAbove: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Binding and measuring must come first, because getDecorationHeight reads the view's
        // current height.
        if (shouldDecorate(view, parent)) {
            onDecorateChild(view, parent)
            ViewMeasurer.measureAndLayout(getDecorationView(), parent)
            // Reserve space above the item for the decoration view
            outRect.set(0, getDecorationHeight(), 0, 0)
        }
    }

    final override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager != null) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)!!
                if (shouldDecorate(child, parent)) {
                    onDecorateChild(child, parent)
                    ViewMeasurer.measureAndLayout(getDecorationView(), parent)
                    // save and restore keep each child's translation from carrying over to the
                    // next child.
                    canvas.save()
                    // Place the decoration either above or below the child
                    canvas.translate(
                        0f,
                        (if(isAbove) (child.y).minus(getDecorationHeight()) else (child.y.plus(child.height)))
                            .plus(offset)
                    )
                    getDecorationView().draw(canvas)
                    canvas.restore()
                }
            }
        }
    }

    open fun onDecorateChild(view: View, parent: RecyclerView) {}

    abstract fun shouldDecorate(view: View, parent: RecyclerView): Boolean

    abstract fun getDecorationView(): View

    fun getDecorationHeight(): Int {
        val layoutParams = getDecorationView().layoutParams
        // With margin params, the height is the laid-out height plus both margins (40 + 8 + 4 =
        // 52). Other params give their declared height, which may be a negative MATCH_PARENT or
        // WRAP_CONTENT constant. Null params give 0.
        return if (layoutParams is ViewGroup.MarginLayoutParams) {
            getDecorationView().height + layoutParams.bottomMargin + layoutParams.topMargin
        } else if (getDecorationView().layoutParams != null) {
            getDecorationView().layoutParams.height
        } else {
            0
        }
    }

    companion object {
        @JvmStatic
        fun getViewPosition(child: View): Int {
            // The cast throws if the params are not RecyclerView.LayoutParams.
            // RecyclerView.NO_POSITION is returned when the adapter position is unknown.
            return (child.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition
        }
    }
}

package com.quaranix.messenger.android.ui.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.recycler.SmootherLinearSmoothScroller

class SmootherScrollingLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
    internal val scrollEnabled: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The call form of the compiled default-arguments constructor: bit 1 of [defaultsMask] set means
     * the orientation was left at its default (vertical); the other defaulted arguments keep theirs.
     */
    constructor(context: Context, orientation: Int, defaultsMask: Int) :
        this(context, if (defaultsMask and 2 != 0) VERTICAL else orientation)

    internal val displayMetrics: DisplayMetrics = DisplayMetrics()
    internal val screenHeight: Int

    private var scrollDuration: Int = 300

    init {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
    }

    /**
     * When the target is far away, jumps close to it first and then scrolls the rest smoothly.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, st: Int) {
        // With no children laid out there is nothing to measure, so the call does nothing.
        val firstChild = recyclerView.getChildAt(0)
        firstChild?.let {
            val childHeight: Int = it.height
            var position: Int = recyclerView.getChildLayoutPosition(it)
            val distance: Int = Math.abs(position - st)

            val offset: Int = if (position - st > 0) 1 else -1
            // Targets more than 50 rows away are first jumped to within 5 rows, e.g. from 100 to
            // 10 it jumps to 15 and smooth-scrolls the last 5.
            if (distance > 50) {
                position = st + offset * 5
                // Each long jump halves the duration for its own smooth scroll only; the
                // duration is restored afterwards so later scrolls keep the full value.
                val fullDuration: Int = scrollDuration
                scrollToPosition(position)
                // The 50 ms delay lets the jump lay out before the smooth scroll starts from the
                // new position.
                recyclerView.postDelayed({
                    scrollDuration = fullDuration / 2
                    scrollToPositionSmoothly(position, st, childHeight, it, recyclerView)
                    scrollDuration = fullDuration
                }, 50)
                return
            }
            scrollToPositionSmoothly(position, st, childHeight, it, recyclerView)
        }
    }

    fun scrollToPositionSmoothly(
        from: Int,
        to: Int,
        height: Int,
        child: View,
        recyclerView: RecyclerView,
    ) {
        // The distance is estimated from the first child's height, so rows of differing height
        // make it approximate.
        val distancePixelsToScroll: Int = Math.abs((from - to) * height)
        // When already at the target row, the first child's y offset is scrolled instead so that a
        // partly hidden row still settles.
        val distanceToScroll = if (distancePixelsToScroll == 0) {
            Math.abs(child.y).toInt()
        } else {
            distancePixelsToScroll
        }

        val smoothScroller = SmootherLinearSmoothScroller(
            this@SmootherScrollingLinearLayoutManager,
            recyclerView.context,
            distanceToScroll,
            scrollDuration
        )
        smoothScroller.targetPosition = to
        startSmoothScroll(smoothScroller)
    }
}

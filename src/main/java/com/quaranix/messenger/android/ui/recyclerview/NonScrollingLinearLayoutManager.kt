/*
 * Lays items out in one vertical list that refuses scrolling on both axes, so dragging never moves
 * the RecyclerView's content.
 */
package com.quaranix.messenger.android.ui.recyclerview

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(
    context,
    VERTICAL,
    false,
) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}

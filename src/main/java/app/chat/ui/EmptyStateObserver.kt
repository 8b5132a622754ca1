package app.chat.ui

import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState

/**
 * Watches the adapter of a [RecyclerViewSupportingEmptyState] (kind 0) and re-evaluates its empty
 * state whenever the adapter's items change.
 */
class EmptyStateObserver(val target: Any, val kind: Int) : RecyclerView.AdapterDataObserver() {

    private fun update() {
        when (kind) {
            else -> (target as RecyclerViewSupportingEmptyState).updateEmptyState()
        }
    }

    override fun onChanged() = update()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
}

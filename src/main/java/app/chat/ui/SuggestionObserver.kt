package app.chat.ui

import android.database.DataSetObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a suggestion list's adapter and tells [callback] of every change, so that the popup that
 * shows the list can size itself to the new rows.
 */
class SuggestionObserver : RecyclerView.AdapterDataObserver() {
    var callback: DataSetObserver? = null

    override fun onChanged() {
        callback?.onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        callback?.onChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        callback?.onChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        callback?.onChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        callback?.onChanged()
    }
}

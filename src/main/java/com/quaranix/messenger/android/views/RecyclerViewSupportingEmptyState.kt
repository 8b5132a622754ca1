/*
 * A RecyclerView that shows itself, an empty view or a progress bar according to a load state. An
 * adapter data observer ties the state to adapter changes. The state starts as LOADING.
 * progressBar and emptyView are optional, and a null one is simply not toggled.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.EmptyStateObserver
import app.chat.ui.LoadState

class RecyclerViewSupportingEmptyState(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    var emptyView: View? = null

    /** Sets the view shown in place of the list while the adapter has no items. */
    @JvmName("attachEmptyView")
    fun setEmptyView(view: View?) {
        emptyView = view
    }
    var progressBar: ProgressBar? = null

    /**
     * Notifying the observer right after registering brings the state in line with the new adapter
     * without waiting for a data change.
     */
    override fun setAdapter(adapRv: RecyclerView.Adapter<*>?) {
        // The observer is unregistered from the old adapter before the new one is set.
        adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        super.setAdapter(adapRv)
        adapRv?.registerAdapterDataObserver(adapterDataObserver)
        adapterDataObserver.onChanged()
    }

    /**
     * Each state shows exactly one of the progress bar, this list and the empty view. A null state
     * is stored but changes no visibility.
     */
    var stateView: LoadState? = LoadState.LOADING
        set(value) {
            field = value
            when (value) {
                LoadState.LOADING -> {
                    progressBar?.visibility = View.VISIBLE
                    this.visibility = View.GONE
                    emptyView?.visibility = View.GONE
                }
                LoadState.NORMAL -> {
                    progressBar?.visibility = View.GONE
                    this.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE
                }
                LoadState.EMPTY_STATE -> {
                    progressBar?.visibility = View.GONE
                    this.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                }
                else -> {}

            }
        }

    val adapterDataObserver = EmptyStateObserver(this, 0)

    fun updateEmptyState() {
        val adap = adapter

        // A null adapter counts as NORMAL, not empty. For example, zero items gives EMPTY_STATE
        // and three items give NORMAL.
        stateView = if (adap != null && adap.itemCount == 0) LoadState.EMPTY_STATE else LoadState.NORMAL
    }

}

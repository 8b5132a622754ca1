/*
 * Runs one UI action for ContactSearchFragment, chosen by kind, and casts its single argument to
 * the type that kind expects. The actions are: show the search menu item, switch the soft-input
 * mode as search opens or closes, act on the contact list, pass query text to the view model, or
 * show the sync state on a loading menu item. ChatSearchClickListener builds kind 4 for query text
 * and kind 3 for the recycler view.
 */
package app.messenger.tasks

import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.views.LoadingIndicator

class ChatMenuAction(@JvmField val instance: ContactSearchFragment, @JvmField val kind: Int) : (Any) -> Unit {
    override fun invoke(data: Any) {
        when(kind) {
            0 -> {
                // Passing an argument of the wrong type for the kind makes this cast throw
                // ClassCastException.
                data as MenuItem
                data . setShowAsAction (MenuItem.SHOW_AS_ACTION_ALWAYS)
                data . isVisible = true
                data . actionView ?. setOnClickListener (ChatSearchClickListener(instance, 0))
            }
            1 -> {
                data as View
                instance.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            2 -> {
                data as View
                instance.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                instance.binding.contentGroup.visibility = View.VISIBLE
                // Closing search also sends an empty query, so the view model drops any filter
                // left from the last search.
                instance.disposables.c()
                instance.viewModel.search("")
            }
            3 -> {
                data as RecyclerView
                // p0(0) is only called when the adapter holds at least one item.
                if (instance.adapter.itemList.count() > 0) {
                    data.p0(0)
                }
            }
            4 -> {
                instance.viewModel.search((data as CharSequence).toString())
            }
            else -> {
                data as MenuItem
                // A null isSyncing value counts as false, so both the item and its indicator stay
                // hidden.
                data.isVisible = instance.modelSyncer.isSyncing.value == true
                (data.actionView as LoadingIndicator).setVisible(instance.modelSyncer.isSyncing.value == true)
                data.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

            }
        }
    }
}

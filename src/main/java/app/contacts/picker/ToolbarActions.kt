/*
 * Carries out contact-picker toolbar actions chosen by kind, each casting its argument first.
 * Kinds 0 and 1 switch the window's soft input mode, and kind 1 also shows the content, clears the
 * fragment's disposables and resets the search to an empty query. Kind 2 passes typed text on to
 * the search, and the other kinds set up the search menu item.
 */
package app.contacts.picker

import android.view.MenuItem
import android.view.View
import com.quaranix.messenger.android.views.LoadingIndicator

class ToolbarActions(val owner: ContactPickerFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val event = argument as View
                // 16 = SOFT_INPUT_ADJUST_RESIZE
                owner.activity?.getWindow()?.setSoftInputMode(16)
            }
            1 -> {
                val event = argument as View
                // 32 = SOFT_INPUT_ADJUST_PAN
                owner.activity?.getWindow()?.setSoftInputMode(32)
                owner.binding.contentContainer.setVisibility(0)
                owner.disposables.c()
                owner.viewModel.search("")
            }
            2 -> {
                val numGuests = argument as CharSequence
                owner.viewModel.search(numGuests.toString())
            }
            3 -> {
                val searchMenuItemV0 = argument as MenuItem
                // A null isSyncing counts as false, so the item and its indicator stay hidden
                // until syncing is true. setShowAsAction(2) is MenuItem.SHOW_AS_ACTION_ALWAYS.
                searchMenuItemV0.setVisible(owner.modelSyncer.isSyncing.value == true)
                val loadingIndicator = searchMenuItemV0.getActionView() as LoadingIndicator
                loadingIndicator.setVisible(owner.modelSyncer.isSyncing.value == true)
                searchMenuItemV0.setShowAsAction(2)
            }
            else -> {
                val searchMenuItem = argument as MenuItem
                searchMenuItem.setShowAsAction(2)
                searchMenuItem.setVisible(true)
                // Each call sets a new SearchClickListener of kind 0 in place of any earlier one;
                // a null action view gets no listener.
                searchMenuItem.getActionView()?.setOnClickListener(SearchClickListener(owner, 0))
            }
        }
    }
}

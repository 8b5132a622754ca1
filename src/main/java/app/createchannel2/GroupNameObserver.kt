/*
 * Serves as a single Observer for two LiveData streams of GroupNameActivity, picked by kind. With
 * kind 0 it turns CreateResult states into the loading indicator and navigation. Loading shows the
 * indicator, and Idle and Done hide it. With any other kind it hands each new paged list of
 * selected contacts to the adapter.
 */
package app.createchannel2

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.contacts.picker.SelectedContactsAdapter
import ui.list.ListItem
import app.model2.ChannelRegistry
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity

/** Kind 0 observes the creation result, any other kind observes the selected contacts page list. */
class GroupNameObserver (
    private val activity: GroupNameActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value is allowed and handled below as a no-op.
                val result = value as CreateResult?
                when (result) {
                    CreateResult.Loading -> {
                        activity.lifecycleHelper.showLoading()
                    }
                    is Done -> {
                        activity.lifecycleHelper.hideLoading()
                        val channel = result.channel
                        // A Done carrying the empty registry channel only hides loading and opens
                        // nothing.
                        if (channel != ChannelRegistry.empty()) {
                            activity.navigator2.openChannel(channel, true)
                        }
                    }
                    CreateResult.Idle -> {
                        activity.lifecycleHelper.hideLoading()
                    }
                    null -> {}
                }
            }
            else -> {
                // The generic cast is unchecked because of erasure. The adapter cast is needed
                // because GroupNameFactory returns Any.
                val pageList = value as PagedList<ListItem>
                (activity.selectedContactsAdapter as SelectedContactsAdapter).submitList(pageList)
            }
        }
    }
}

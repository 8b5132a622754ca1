/*
 * Builds one of three objects for GroupNameActivity, picked by kind. The result is typed Any, so
 * callers must cast it, as GroupNameObserver does with the adapter.
 */
package app.createchannel2

import app.contacts.picker.SelectedContactsAdapter
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

/** Kind 0 creates the contacts adapter, 1 reads the group name extra, any other kind the layout manager. */
class GroupNameFactory (
    private val activity: GroupNameActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> SelectedContactsAdapter(
                contactClickedHandler = null,
                lifecycleOwner = activity,
                imageLoader = activity.imageLoader
            )
            // A missing "groupName" extra yields an empty string rather than null.
            1 -> activity.intent.getStringExtra("groupName") ?: ""
            else -> SmootherScrollingLinearLayoutManager(activity, 0, 28)
        }
}

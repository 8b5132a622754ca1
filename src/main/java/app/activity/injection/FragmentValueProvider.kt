/*
 * Produces a value for GroupMembersFragment on each call, chosen by kind. The values are the
 * channel id or group name from the hosting intent, a layout manager, or one of the two contact
 * adapters.
 */
package app.activity.injection

import app.contacts.picker.ContactsAdapter
import app.contacts.picker.SelectedContactsAdapter
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class FragmentValueProvider(
    val fragment: GroupMembersFragment,
    val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // Missing extras and a missing key both fall back to an empty string, as in kind
                // 1.
                fragment.G0().intent.extras
                    ?.getString("channelId") ?: ""
            }

            1 -> {
                fragment.G0().intent.extras
                    ?.getString("groupName") ?: ""
            }

            2 -> {
                SmootherScrollingLinearLayoutManager(
                    fragment.H0(),
                    0,
                    28,
                )
            }

            3 -> {
                SelectedContactsAdapter(
                    fragment,
                    fragment.e0(),
                    fragment.imageLoader,
                )
            }

            else -> {
                // This adapter is built on the view model's selectedMembers, so getViewModel must
                // be usable when invoke runs.
                ContactsAdapter(
                    fragment
                        .getViewModel()
                        .selectedMembers,
                    fragment,
                    fragment.e0(),
                    fragment.imageLoader,
                )
            }
        }
}

/*
 * Handles observed values for CommunitiesFragment, with the constructor's type code choosing the
 * action. Code 0 shows the value as a message in the fragment, 1 shows it in the hosting activity,
 * 2 starts observing the view model's message, and any other code treats the value as an updating
 * flag.
 */
package app.communities

import analytics.CommunityEvent
import app.callbacks.ObserverFunctionWrapper
import app.util.showActivityMessage
import app.util.showFragmentMessage
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType

class CommunitiesListCallback(private val communitiesListFragment: CommunitiesFragment,
                              private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null message fails at the !! below, so the source must emit non-null strings.
                val message = value as String?
                showFragmentMessage(communitiesListFragment, message!!)
            }
            1 -> {
                // If the fragment is detached, activity is null and the message is dropped.
                val message = value as String?
                communitiesListFragment.activity?.let { activity ->
                    showActivityMessage(activity, message!!)
                }
            }
            2 -> {
                value as CommunityEvent
                // The observer is tied to the view lifecycle and wraps a type-0 callback, so each
                // later message is shown in the fragment. Every call here adds one more observer.
                communitiesListFragment.viewModel.message.observe(
                    communitiesListFragment.viewLifecycleOwner,
                    ObserverFunctionWrapper(12, CommunitiesListCallback(communitiesListFragment, 0))
                )
            }
            else -> {
                val isUpdating = value as Boolean
                // Only a joined list reloads, and only when the flag is true. Other list types and
                // false values do nothing.
                if (isUpdating && communitiesListFragment.viewModel.localType == CommunityLocalType.JOINED) {
                    communitiesListFragment.viewModel.refresh()
                    communitiesListFragment.invalidationTracker.quaternary.i(false)
                }
            }
        }
    }
}

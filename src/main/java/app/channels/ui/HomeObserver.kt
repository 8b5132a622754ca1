/*
 * Applies home-screen state to the fragment, with kind choosing how state is cast. Kind 0 takes a
 * Boolean for home navigation, kind 1 a Boolean for the refresh spinner, and kind 2 a nullable
 * Contact for the invitation text. Any other kind takes an ErrorMessage and passes it to the
 * session state handler.
 */
package app.channels.ui

import androidx.lifecycle.Observer
import app.callbacks.ObserverAdapter
import app.dispatch3.DispatchingLambda
import feature.error.ErrorMessage
import app.model2.Contact
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity

class HomeObserver(
    val fragment: HomeChannelsFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        when (this.kind) {
            0 -> {
                val isNavigatingToHome = state as Boolean
                // Only a changed value is stored and forwarded, so repeated equal values make no
                // host call. A host that is not a HomeActivity makes the cast throw.
                if (isNavigatingToHome != this.fragment.navigatingToHome) {
                    this.fragment.navigatingToHome = isNavigatingToHome
                    val host = this.fragment.homeHost
                    if (host != null) {
                        (host as HomeActivity).setNavigatingToHome(isNavigatingToHome)
                    }
                }
            }

            1 -> {
                val refreshing = state as Boolean
                this.fragment.binding.swipeRefreshLayout.isRefreshing = refreshing
            }

            2 -> {
                val invitedBy = state as Contact?
                if (invitedBy != null) {
                    val binding = this.fragment.binding
                    val friend = invitedBy.firstName
                    // A null contact or first name leaves the binding untouched. Each emission
                    // adds a new observation tied to the view lifecycle.
                    if (friend != null) {
                        this.fragment.viewModel
                            .getFormattedString(
                                R.string.home_invited_to_coyo_by,
                                friend,
                            ).observe(
                                this.fragment.viewLifecycleOwner,
                                ObserverAdapter(DispatchingLambda(binding, 23), 0.toShort()),
                            )
                    }
                }
            }

            else -> {
                val error = state as ErrorMessage
                this.fragment.sessionStateHandler.handleAction(error)
            }
        }
    }
}

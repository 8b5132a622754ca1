/*
 * Returns an activity's view-model plumbing chosen by action: 0 the default factory, 1 the
 * view-model store, and any other value the default creation extras.
 */
package app.terms

import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity

class ActivityAccessor(private val activity: AcceptTermsActivity, private val action: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }
            1 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}

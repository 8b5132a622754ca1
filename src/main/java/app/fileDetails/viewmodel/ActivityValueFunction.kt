/*
 * Supplies one of the activity's ViewModel-related values, chosen by mode: 0 gives the default
 * factory, 1 the store, and any other value the default creation extras.
 */
package app.fileDetails.viewmodel

import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity

class ActivityValueFunction(
    private val activity: FileDetailsActivity,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

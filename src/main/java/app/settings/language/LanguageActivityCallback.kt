/*
 * Supplies one of the activity's ViewModel parts by index: 0 gives the default factory, 1 the
 * ViewModel store and any other value the default creation extras.
 */
package app.settings.language

import com.quaranix.messenger.android.feature.settings.LanguageActivity

class LanguageActivityCallback(private val activity: LanguageActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

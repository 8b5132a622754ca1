/*
 * Returns one of the about activity's view-model sources on each call: kind 0 gives the default
 * factory, 1 the store, and any other value the creation extras.
 */
package feature.about

import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity

class AboutActivityValueSupplier(private val activity: AboutActivity, private val
    kind: Int):
                            () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }

}

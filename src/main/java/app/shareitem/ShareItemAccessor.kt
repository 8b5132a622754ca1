/*
 * By kind, returns the activity's default view model factory (0), its view model store (1) or its
 * default creation extras (any other value).
 */
package app.shareitem

import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity

class ShareItemAccessor(private val activity: ShareItemActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

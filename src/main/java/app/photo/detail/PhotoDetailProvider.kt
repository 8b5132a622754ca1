/*
 * Returns, by mode, the activity's default ViewModel factory, its ViewModelStore, or its default
 * creation extras, the three inputs a ViewModelProvider is built from.
 */
package app.photo.detail

import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity

class PhotoDetailProvider(
    val activity: PhotoDetailActivity,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}

/*
 * Shows a message on the photo screen through ChatNavigator; any mode other than 0 then also
 * finishes the activity.
 */
package app.photo.detail

import app.loader2.ChatNavigator
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity

class PhotoDetailCallback(
    val activity: PhotoDetailActivity,
    val mode: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        when (mode) {
            0 -> {
                ChatNavigator.showMessage(activity, message)
            }
            else -> {
                ChatNavigator.showMessage(activity, message)
                activity.finish()
            }
        }
    }
}

/*
 * Builds the reactive job for the contact's avatar. When isUpload is set, a non-blank imageUrl is
 * upserted as a new avatar file for the stored user id, and a null or blank one makes the
 * interactor's API delete the avatar. When isUpload is false, the job is an immediate Unit. The
 * invoke argument is ignored, so the handler can sit in a chain that only needs a trigger.
 */
package app.contactdetails

import app.images.ImageResponse
import app.model2.FileUpload
import app.reactive.AsyncResult
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import java.util.Locale

class AvatarUploadHandler(
    val viewModel: ContactDetailsViewModel,
    val isUpload: Boolean,
    val imageUrl: String?
) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        val vm = viewModel
        val url = imageUrl
        val upload = isUpload
        
        val result = if (upload) {
            val interactor = vm.updateUserInteractor
            val userId = vm.sharedPrefsStorage.userId
            
            if (url != null && url.isNotBlank()) {
                val fileUpload = FileUpload("AVATARIMAGE", url, "", null, System.currentTimeMillis(), 434)
                interactor.upsert(userId, fileUpload, ImageResponse.AVATAR)
            } else {
                // Lowercasing with Locale.US keeps the type string the same on every device
                // locale, e.g. "AVATAR" becomes "avatar".
                val typeStr = "AVATAR".lowercase(Locale.US)
                (interactor.api as CoyoApiInterface).deleteAvatarOrCover(userId, typeStr)
            }
        } else {
            AsyncResult.just(Unit)
        }
        
        // Both the upload and the no-op result are subscribed on the API scheduler.
        return result.subscribeOn(vm.apiScheduler)
    }
}

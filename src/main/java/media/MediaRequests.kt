package media

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** What the photo picker offers when a comment gets an attachment: images and videos. */
fun mediaRequest(): PickVisualMediaRequest =
    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)

/** The photo picker's requests, as the comments screen names them. */
object Coroutines {
    /** The request for an attachment picked from the device's images and videos. */
    @JvmStatic
    fun createRequest(): PickVisualMediaRequest = mediaRequest()
}

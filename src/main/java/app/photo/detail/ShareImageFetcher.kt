/*
 * Turns an image into a Share on the view model's share event, using its local file directly or
 * downloading it first.
 */
package app.photo.detail

import app.model2.ImageSource
import java.io.File

class ShareImageFetcher(
    val image: ImageSource,
    val viewModel: PhotoDetailViewModel
) {
    suspend fun fetch() {
        val shareEvent = viewModel.shareEvent
        val type = image.originalMimeType
        val localUri = image.localUri
        if (localUri != null) {
            shareEvent.postValue(Share(File(localUri), type ?: ""))
        } else {
            val downloadUrl = image.downloadUrl ?: ""
            val future = viewModel.imageLoader.downloadFile(downloadUrl).submit()
            // get() blocks until the download ends, which is why the result is sent with postValue
            // from a background thread.
            val file = future.get()
            shareEvent.postValue(if (file != null) Share(file, type ?: "application/octet-stream") else null)
        }
    }
}

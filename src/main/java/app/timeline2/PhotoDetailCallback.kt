package app.timeline2

import app.model2.ImageSource

/** Told when the user taps a photo of a list row: opens the photos from [position] on. */
fun interface PhotoDetailCallback {
    fun onPhotoDetail(position: Int, list: List<ImageSource>)
}

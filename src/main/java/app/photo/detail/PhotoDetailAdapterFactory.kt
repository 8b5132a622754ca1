package app.photo.detail

import app.images.AvatarImageLoader

/** Builds the photo pager's adapter for the screen that is told of taps on its images (binding 13 of the activity component). */
class PhotoDetailAdapterFactory(private val imageLoader: AvatarImageLoader) {
    fun create(listener: OnImageClickListener): PhotoDetailAdapter =
        PhotoDetailAdapter(imageLoader, imageLoader.attachmentsImageUrlFormatter, listener)
}

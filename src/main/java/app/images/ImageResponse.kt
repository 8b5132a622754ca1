package app.images

/** Which of a user's two profile images an upload replaces; [value] is its path segment in the upload request. */
enum class ImageResponse(val value: String) {
    AVATAR("avatar"),
    COVER("cover"),
}

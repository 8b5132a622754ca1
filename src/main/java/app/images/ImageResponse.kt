package app.images

/** Which of a user's two profile images an upload replaces. */
enum class ImageResponse { AVATAR, COVER }

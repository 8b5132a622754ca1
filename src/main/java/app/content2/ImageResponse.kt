package app.content2

/** The profile image slot, under the name that the upload code uses. */
typealias ImageResponse = app.images.ImageResponse

package images

/** The app's image loader (app.images.AvatarImageLoader), under the name that the news list's adapter uses. */
typealias ImageLoader = app.images.AvatarImageLoader

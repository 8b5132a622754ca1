package app.avatar

import app.model2.TeaserImage
import images.toImageUrl

/** Image addresses of the avatar-like pictures the bookmark cards show (an article's wide teaser). */
object AvatarInitials {
    /** The server path of [image], as the blog widgets build it (see [toImageUrl]). */
    @JvmStatic
    fun buildImageUrl(image: TeaserImage): String = image.toImageUrl()
}

package images

import app.model2.TeaserImage

/**
 * The server path of a teaser image, built from its sender and file ids the way the blog widgets
 * build theirs (large size).
 */
fun TeaserImage.toImageUrl(): String = "/web/senders/$senderId/documents/$fileId?type=L"

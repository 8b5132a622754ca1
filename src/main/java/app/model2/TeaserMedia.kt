/*
 * Serializable value holding a teaser's media url, type, thumbnail, focal point and dimension.
 * Every property is nullable and defaults to null.
 */
package app.model2

import com.quaranix.messenger.android.io.persistence.data.`TeaserMedia$TeaserMediaType` as TeaserMediaType
import kotlinx.serialization.Serializable

@Serializable
data class TeaserMedia(
    val url: String? = null,
    val type: TeaserMediaType? = null,
    val thumbnail: ThumbNail? = null,
    val focalPoint: FocalPoint? = null,
    val dimension: Dimension? = null
) {
    // Created without arguments, the url starts out empty
    constructor() : this(url = "")
}

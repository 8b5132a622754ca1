/*
 * Serializable request body carrying video and link previews; both lists default to empty but may
 * also be set to null.
 */
package app.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.response.LinkPreviewResponse2 as LinkPreviewResponse
import model.response.VideoPreviewResponse2 as VideoPreviewResponse

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.request.WebPreviewsRequest")
data class WebPreviewsRequest(val videoPreviews: List<VideoPreviewResponse>? = emptyList(),
                              val linkPreviews: List<LinkPreviewResponse>? = emptyList()) {
    /**
     * Sends only link previews, with videoPreviews set to an empty list rather than null.
     */
    constructor(linkPreviews: List<LinkPreviewResponse>?) : this(emptyList(), linkPreviews)
}

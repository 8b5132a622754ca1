/*
 * Serializable request body that bundles video and link previews for sending.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import kotlinx.serialization.Serializable

/**
 * Both lists may be null, and they default to empty lists when not passed.
 */
@Serializable
@Keep
data class WebPreviewsRequest(
    val videoPreviews: List<VideoPreviewResponse>? = listOf(),
    val linkPreviews: List<LinkPreviewResponse>? = listOf()
)

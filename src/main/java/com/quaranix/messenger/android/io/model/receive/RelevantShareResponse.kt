/*
 * Decoded share item: author and data are required, so decoding fails without them, while the
 * other fields fall back to null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.TimelineData
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RelevantShareResponse(
    val id: String? = null,
    val author: SenderItemResponse,
    val recipient: SenderItemResponse? = null,
    val data: TimelineData,
    val unread: Boolean? = null,
    val stickyExpiry: Long? = null,
    val created: Long? = null,
)

/*
 * Holds optional notification target parameters for kotlinx.serialization; every field is a
 * nullable string defaulting to null, so absent keys decode without error.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotificationTargetParamsResponse(
    val id: String? = null,
    val appId: String? = null,
    val appKey: String? = null,
    val appSlug: String? = null,
    val senderId: String? = null,
    val senderSlug: String? = null,
    val senderType: String? = null,
    val parentId: String? = null,
    val libraryId: String? = null,
    val subCommentId: String? = null,
    val parentTargetId: String? = null,
    val parentTargetType: String? = null,
    val parentTargetAppId: String? = null
)

package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A share of a timeline item as the server answers for it (`/web/shares/{id}`): every field is
 * optional.
 */
@Keep
@Serializable
data class ShareItemResponse(
    val id: String? = null,
    val unread: Boolean? = null,
    val stickyExpiry: Long? = null,
    val created: Long? = null,
)

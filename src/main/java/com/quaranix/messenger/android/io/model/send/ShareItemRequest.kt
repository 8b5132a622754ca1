/*
 * Serializable body sharing an item from an author to the listed recipient ids, with a
 * ShareRequestItemMessage payload.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ShareItemRequest(
    val authorId: String,
    val itemId: String,
    val recipientIds: List<String>,
    val data: ShareRequestItemMessage
)

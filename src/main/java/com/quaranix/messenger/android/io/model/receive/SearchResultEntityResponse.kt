/*
 * Holds one decoded search hit: id, displayName and excerpt are required, while modified, sender
 * and target become null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SearchResultEntityResponse(
    val id: String,
    val displayName: String,
    val excerpt: String,
    val modified: Long? = null,
    val sender: SenderItemResponse? = null,
    val target: SearchTargetResponse? = null
)

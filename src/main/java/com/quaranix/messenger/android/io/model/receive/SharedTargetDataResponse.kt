/*
 * Serializable shared-content record with author, recipient and creation time; author and
 * recipient default to null, but data and created have no defaults.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SharedTargetDataResponse(
    val data: SharedDataResponse?,
    val author: SenderItemResponse? = null,
    val recipient: SenderItemResponse? = null,
    val created: Long?,
) {
    companion object
}

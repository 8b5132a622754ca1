/*
 * Serializable wrapper around an optional target, which is null when the input omits it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SharedContainerItemResponse(
    val targetData: SharedTargetDataResponse? = null,
) {
    companion object
}

/*
 * Decodes an optional status string and an optional TargetDataResponse; each stays null when
 * absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TargetContainerItemResponse(
        val targetStatus: String? = null,
        val targetData: TargetDataResponse? = null,
)

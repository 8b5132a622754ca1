/*
 * Serializable holder for two optional parts, item and share, each null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TargetContainerResponse (
    val item: TargetContainerItemResponse? = null,
    val share: SharedContainerItemResponse? = null
)

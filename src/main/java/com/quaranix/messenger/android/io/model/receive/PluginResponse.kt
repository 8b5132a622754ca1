/*
 * Serializable plugin model pairing an id and manifest with enabled and restricted flags.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PluginResponse(
    val id: String,
    val manifest: ManifestResponse,
    val enabled: Boolean,
    val restricted: Boolean
)

/*
 * Decoded plugin manifest: pluginVersion, name and entryPoints must be present, while description
 * defaults to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ManifestResponse(
    val pluginVersion: String,
    val name: String,
    val description: String? = null,
    val entryPoints: List<EntryPointResponse>,
)

package app.model2

import com.quaranix.messenger.android.io.model.receive.ManifestResponse

/**
 * Row of plugins: a plugin's id, its manifest (stored as JSON text) and whether it is enabled and
 * restricted.
 */
data class PluginEntity(
    val id: String,
    val manifest: ManifestResponse,
    val enabled: Boolean,
    val restricted: Boolean
)

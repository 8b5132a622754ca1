package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keeps the full class path as the type discriminator, so renaming or moving this
 * class does not change stored or received JSON.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.PluginWidgetSettings")
data class PluginWidgetSettings internal constructor(
    override val hideMobile: Boolean,
    override val key: String = "",
    val entryPointId: String,
    val srcId: String,
    val lastChanged: Long?,
    val data: Map<String, String>
) : WidgetSettings() {
    /** The sender (`iss`) that the plugin's messages name: the `src` id it is loaded with. */
    val issuer: String get() = srcId
}

/*
 * Serializable settings for the downloads widget; only files lacks a default, and it alone can be
 * reassigned after construction.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import kotlinx.serialization.Serializable

@Serializable
data class DownloadsWidgetSettings(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    var files: List<WidgetAppResponse>?,
    override val title: String? = null,
) : WidgetSettings()

/*
 * Holds the settings of a widget listing recent files: the app it shows, the number of files, and
 * the shared widget fields.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import kotlinx.serialization.Serializable

@Serializable
data class LatestFilesWidgetSettings(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    val app: WidgetAppResponse?,
    val filesCount: Int,
    override val title: String? = null,
) : WidgetSettings() {

    companion object
}

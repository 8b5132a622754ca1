/*
 * Serializable settings for a widget showing one file. Only key and title have defaults, so input
 * must supply hideMobile, the four hide flags, fileId and senderId.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.SingleFileWidgetSettings")
data class SingleFileWidgetSettings(
        override val hideMobile: Boolean,
        override val key : String = "",

        val hideDate: Boolean, val hideSender: Boolean, val hidePreview: Boolean, val hideDownload: Boolean,
        val fileId: String, val senderId: String,
        override val title: String? = null) : WidgetSettings()

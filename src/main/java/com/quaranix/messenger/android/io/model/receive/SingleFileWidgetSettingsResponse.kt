/*
 * Holds deserialized settings for a widget that shows one file. Only the file and sender ids are
 * required; every other field defaults to null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Overriding _hideMobile fills in the member that WidgetSettingsResponse declares.
 */
@Serializable
@Keep
data class SingleFileWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _hideDate: Boolean? = null,
    val _hideSender: Boolean? = null,
    val _hidePreview: Boolean? = null,
    val _hideDownload: Boolean? = null,
    val _fileId: String,
    val _senderId: String,
    val title: String? = null,
) : WidgetSettingsResponse()

/*
 * Holds the deserialized settings of a latest-files widget, where only the file count is required
 * and the other fields default to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LatestFilesWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _app: WidgetAppResponse? = null,
    val _fileCount: Int,
    val _title: String? = null,
) : WidgetSettingsResponse()

/*
 * Wraps the list of accessible files, each decoded as a WidgetAppResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DownloadWidgetDataResponse(
    val accessibleFiles: List<WidgetAppResponse>
)

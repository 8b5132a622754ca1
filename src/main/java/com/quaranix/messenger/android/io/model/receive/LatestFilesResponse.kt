/*
 * Pairs an app with its list of file details and converts them into a LatestFiles model for one
 * widget.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.serialization.Serializable
import app.model2.LatestFiles

@Serializable
@Keep
data class LatestFilesResponse(
    val app: AppResponse,
    val documents: List<FileDetails>
) : java.io.Serializable {
    /**
     * The app's id becomes appId, the caller's id becomes widgetId, and documents pass through
     * unchanged as files.
     */
    fun toLatestFiles(
        id: String
    ) = app.id.let { LatestFiles(appId = it, widgetId = id, files = documents, app = app) }
}

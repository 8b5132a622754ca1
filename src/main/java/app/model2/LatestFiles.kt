/*
 * Groups optional files and app data under an app and widget id.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.AppResponse

data class LatestFiles(
    val appId: String,
    val widgetId: String,
    val files: List<*>?,
    val app: AppResponse?
)

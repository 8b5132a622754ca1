/*
 * Sends a plugin init request built from the widget settings and the message response, then runs a
 * web-message action when the request succeeds. The settings data is encoded to a JSON element and
 * then to a string, and is sent as a UTF-8 JSON request body.
 */
package app.ui.widget

import app.model2.PluginWidgetSettings
import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class InitPluginCoroutine(
    private val owner: WidgetHostFragment,
    private val request: PluginWidgetSettings,
    private val pluginId: String,
    private val response: PostMessageResponse,
    private val pluginUrl: String,
) {
    /**
     * Must be called from a coroutine; the API call runs on the caller's dispatcher, and only the
     * follow-up action moves to the main dispatcher.
     */
    suspend fun run() {
        val json = owner.json as Json
        val messageData = json.encodeToJsonElement(request.data)
        (owner.api as CoyoApiInterface).initPlugin(
            pluginId = pluginId,
            srcId = response.iss ?: "",
            jti = response.jti,
            settings = json.encodeToString(messageData).toRequestBody("application/json; charset=utf-8".toMediaType()),
        ).let {
            // An unsuccessful response is dropped here: no action runs and nothing is reported.
            if (it.isSuccessful) {
                withContext(Dispatchers.Main) {
                    // The successful response and the plugin URL are handed to the action, which
                    // posts its message through the owner.
                    PostWebMessageAction(owner, it, pluginUrl).run()
                }
            }
        }
    }
}

/*
 * Serializable message holding a name and optional JsData; absent fields decode to an empty name
 * and null data.
 */
package app.auth.models

import com.quaranix.messenger.android.feature.onboard.weblogin.JsData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quaranix.messenger.android.feature.onboard.weblogin.JavaScriptResponse")
data class JavaScriptResponse(
    val name: String = "",
    val data: JsData? = null,
)

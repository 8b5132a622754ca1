/*
 * Message type carrying a single url, which is empty when the input lacks it.
 */
package app.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.AuthServiceLogoutBefore")
data class AuthServiceLogoutBefore(
    val url: String = ""
) : AuthMessage()

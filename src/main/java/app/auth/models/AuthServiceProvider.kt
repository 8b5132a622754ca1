/*
 * Message type carrying a set of login URLs, which is empty when the input lacks it.
 */
package app.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.AuthServiceProvider")
data class AuthServiceProvider(
    val loginUrls: Set<String> = emptySet()
) : AuthMessage()

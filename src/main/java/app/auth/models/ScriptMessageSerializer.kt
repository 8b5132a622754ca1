/*
 * Converts between the JSON messages the login page's script exchanges and AuthMessage values,
 * working by hand on raw JSON elements. Decoding reads the message's name string to pick a subtype
 * and, for subtypes with a payload, decodes or reads its data object. Encoding does the reverse:
 * it maps each subtype to a name plus a JsData payload and writes a JavaScriptResponse. Only JSON
 * decoders and encoders are accepted.
 */
package app.auth.models

import com.quaranix.messenger.android.feature.onboard.weblogin.JsData
import com.quaranix.messenger.android.feature.onboard.weblogin.Provider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ScriptMessageSerializer : KSerializer<AuthMessage> {
    /**
     * The descriptor lists no elements, because the real shape is read and written through JSON
     * elements rather than element by element.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ScriptMessage")

    override fun deserialize(decoder: Decoder): AuthMessage {
        // Working on JsonElement needs a JSON decoder, so any other format fails at once with an
        // IllegalStateException.
        val jsonDecoder = decoder as? JsonDecoder ?: error("Only Json supported")
        val element = jsonDecoder.decodeJsonElement()
        // A missing or JSON-null name gives null, which falls to the else branch below.
        val name = element.jsonObject["name"]?.jsonPrimitive?.contentOrNull
        // Payload subtypes decode from data, and an absent data becomes an empty object. For the
        // provider message, data {"provider":[{"loginUrl":"a"},{}]} yields loginUrls {"a"}, since
        // entries without loginUrl are dropped.
        val data = element.jsonObject["data"]

        // Any name not listed, such as "foo" or null, yields SidebarSettings.INSTANCE.
        return when (name) {
            "authService:logout:success" -> AuthServiceLogout(true)
            "onContextLoaded" -> ContextLoaded.INSTANCE
            "authService:provider" -> AuthServiceProvider(
                loginUrls = data?.jsonObject?.get("provider")?.jsonArray
                    ?.mapNotNull { it.jsonObject["loginUrl"]?.jsonPrimitive?.contentOrNull }
                    ?.toSet() ?: emptySet()
            )

            "transition" -> jsonDecoder.json.decodeFromJsonElement(
                Transition.serializer(),
                data ?: JsonObject(mapOf())
            )

            "authService:logout:before" -> jsonDecoder.json.decodeFromJsonElement(
                AuthServiceLogoutBefore.serializer(),
                data ?: JsonObject(mapOf())
            )

            "showProfile" -> jsonDecoder.json.decodeFromJsonElement(
                ShowProfile.serializer(),
                data ?: JsonObject(mapOf())
            )

            "authService:login:success" -> jsonDecoder.json.decodeFromJsonElement(
                AuthServiceLogin.Companion.serializer(),
                data ?: JsonObject(mapOf())
            )

            "authService:logout:failed" -> AuthServiceLogout(false)
            "authService:login:failed" -> AuthServiceLogin()
            "pull-to-refresh:sidebar:disabled" -> PullToRefreshSidebar(false)
            "pull-to-refresh:sidebar:enabled" -> PullToRefreshSidebar(true)
            else -> SidebarSettings.INSTANCE
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: AuthMessage
    ) {
        // The cast only checks the format; the value is written through the plain encoder below.
        encoder as? JsonEncoder ?: error("Only Json supported")
        // Each name string mirrors the one deserialize reads, so a message round-trips to the same
        // subtype.
        val jsonResponse = when (value) {
            is AuthServiceLogin -> JavaScriptResponse(
                name = if (value.success) "authService:login:success" else "authService:login:failed",
                data = JsData(
                    sso = value.sso,
                    global = value.global
                )
            )
            // Singletons are matched by equality rather than by type.
            ContextLoaded.INSTANCE -> JavaScriptResponse("onContextLoaded")
            is AuthServiceLogout -> JavaScriptResponse(if (value.success) "authService:logout:success" else "authService:logout:failed")
            is AuthServiceLogoutBefore -> JavaScriptResponse(
                "authService:logout:before",
                JsData(
                    logoutUrl = value.url,
                )
            )

            is AuthServiceProvider -> JavaScriptResponse(
                "authService:provider", JsData(
                    provider = value.loginUrls.map { Provider(it) }.toSet(),
                )
            )

            is PullToRefreshSidebar -> JavaScriptResponse(if (value.enabled) "pull-to-refresh:sidebar:enabled" else "pull-to-refresh:sidebar:disabled")
            is ShowProfile -> JavaScriptResponse(
                "showProfile", JsData(
                    userId = value.userId,
                )
            )

            // SidebarSettings and any unmatched subtype are written as a JavaScriptResponse built
            // from its defaults.
            SidebarSettings.INSTANCE -> JavaScriptResponse()
            is Transition -> JavaScriptResponse(
                "transition", JsData(
                    name = value.name,
                    params = value.params,
                    url = value.url
                )
            )
            else -> JavaScriptResponse()
        }

        // The output takes JavaScriptResponse's serial shape, not a shape derived from
        // AuthMessage.
        encoder.encodeSerializableValue(JavaScriptResponse.Companion.serializer(), jsonResponse)
    }
}

/*
 * Serializable base for incoming WebSocket payloads; the receive models extend it, adding a typed
 * content field while inheriting uid, route and event.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.serializers.TimelineKey
import app.serializers.WebSocketEvent

@Keep
@Serializable
public open class WebSocketBaseResponse(
    public val uid: String = "",
    public val route: TimelineKey? = null,
    public val event: WebSocketEvent? = null
)

package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Base of the typed websocket responses (comment, like, timeline item and poll events): the
 * envelope fields of WebSocketBaseResponse plus the event type that each subclass fixes. The
 * type is a required element of every subclass's serial form, after uid, route and event and
 * before the subclass's own content; the payload-free Processing and Failed states are objects.
 */
@Keep
@Serializable
abstract class WebSocketResponse(
    val type: WebSocketEventType
) : WebSocketBaseResponse() {

    /** A frame that could not be read as an event. */
    object Failed : WebSocketResponse(WebSocketEventType.FAILED)
}

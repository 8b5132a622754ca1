package app.serializers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The "event" of a websocket envelope (WebSocketBaseResponse.event): with the route it picks the
 * concrete response type that SocketAdapter decodes. Written on the wire by its constant name.
 */
@Keep
@Serializable
enum class WebSocketEvent {
    CREATED,
    UPDATED,
    DELETED,
    REPORTED,
    MESSAGE_CREATED,
    MESSAGE_UPDATED,
    CHANNEL_STATUS_UPDATED,
    CHANNEL_UPDATED,
    CHANNEL_LEFT,
    POLL_UPDATED,
}

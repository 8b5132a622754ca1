package app.serializers

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "event" of a websocket envelope (WebSocketBaseResponse.event): with the route it picks the
 * concrete response type that SocketAdapter decodes. The wire names are the ones the enum serializer
 * in ChildSerializerLambda lists, in constant order.
 */
@Keep
@Serializable
@SerialName("com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse.SocketEvent")
enum class WebSocketEvent {
    @SerialName("messageCreated")
    MESSAGE_CREATED,
    // Its name in that list is empty.
    @SerialName("")
    CHANNEL_STATUS_UPDATED,
    @SerialName("messageUpdated")
    MESSAGE_UPDATED,
    @SerialName("channelUpdated")
    CHANNEL_UPDATED,
    @SerialName("channelLeave")
    CHANNEL_LEFT,
    @SerialName("COMMENT_CREATED")
    CREATED,
    @SerialName("deleted")
    DELETED,
    @SerialName("updated")
    UPDATED,
    @SerialName("pollAnswer")
    POLL_UPDATED,
    @SerialName("reported")
    REPORTED,
}

package app.serializers

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The item type a websocket timeline event carries (WebSocketTimelineItemCreatedResponse.itemType);
 * its one constant and wire name are the ones the enum serializer in ChildSerializerLambda lists.
 */
@Keep
@Serializable
@SerialName("com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse.SocketItemType")
enum class LazyEntityType {
    @SerialName("story-post")
    STORY_POST,
}

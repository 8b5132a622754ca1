package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated;

import kotlinx.serialization.KSerializer;

public final class WebSocketTimelineLikeItemCreatedCompanion {
    /**
     * Returns the shared singleton serializer for the timeline like ItemCreated event.
     */
    public final KSerializer<ItemCreated> serializer() {
        return TimelineLikeItemCreatedSerializer.INSTANCE;
    }
}

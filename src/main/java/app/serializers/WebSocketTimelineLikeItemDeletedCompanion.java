package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketTimelineLikeItemDeletedCompanion {
    /**
     * Returns the shared serializer instance for the timeline like ItemDeletedResponse event.
     */
    public final KSerializer<ItemDeletedResponse> serializer() {
        return ItemDeletedResponseSerializer.INSTANCE;
    }
}

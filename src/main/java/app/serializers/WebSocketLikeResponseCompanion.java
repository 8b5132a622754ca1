package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketLikeResponseCompanion {
    /**
     * Returns the shared singleton serializer for the like LikeResponse event.
     */
    public final KSerializer<LikeResponse> serializer() {
        return WebSocketLikeResponseSerializer.INSTANCE;
    }
}

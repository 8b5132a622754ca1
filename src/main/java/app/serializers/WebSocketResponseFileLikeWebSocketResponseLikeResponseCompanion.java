package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseFileLikeWebSocketResponseLikeResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared LikeResponseSerializer instance for file like events.
 */
public final class WebSocketResponseFileLikeWebSocketResponseLikeResponseCompanion {
    public final KSerializer<WebSocketResponseFileLikeWebSocketResponseLikeResponse> serializer() {
        return LikeResponseSerializer.INSTANCE;
    }
}

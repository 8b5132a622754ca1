package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseCreated;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared CommentWebSocketCreatedSerializer instance for created comment events.
 */
public final class WebSocketResponseCommentWebSocketResponseCreatedCompanion {
    public final KSerializer<WebSocketResponseCommentWebSocketResponseCreated> serializer() {
        return CommentWebSocketCreatedSerializer.INSTANCE;
    }
}

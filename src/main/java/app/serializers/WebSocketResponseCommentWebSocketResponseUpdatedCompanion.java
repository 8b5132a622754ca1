package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseUpdated;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared CommentUpdatedSerializer instance for updated comment events.
 */
public final class WebSocketResponseCommentWebSocketResponseUpdatedCompanion {
    public final KSerializer<WebSocketResponseCommentWebSocketResponseUpdated> serializer() {
        return CommentUpdatedSerializer.INSTANCE;
    }
}

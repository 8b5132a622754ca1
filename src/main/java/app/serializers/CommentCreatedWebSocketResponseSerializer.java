package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseCreated;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; created comment events use
 * CommentWebSocketCreatedSerializer.
 */
public final class CommentCreatedWebSocketResponseSerializer {
    public final KSerializer<WebSocketResponseCommentWebSocketResponseCreated> serializer() {
        return CommentWebSocketCreatedSerializer.INSTANCE;
    }
}

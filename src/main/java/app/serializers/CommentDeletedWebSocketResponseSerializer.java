package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseDeleted;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; deleted comment events use
 * WebSocketCommentDeletedSerializer.
 */
public final class CommentDeletedWebSocketResponseSerializer {
    public final KSerializer<WebSocketResponseCommentWebSocketResponseDeleted> serializer() {
        return WebSocketCommentDeletedSerializer.INSTANCE;
    }
}

package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse$CommentWebSocketResponse$Deleted;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; deleted comment events use
 * WebSocketCommentDeletedSerializer.
 */
public final class CommentDeletedWebSocketResponseSerializer {
    public final KSerializer<WebSocketResponse$CommentWebSocketResponse$Deleted> serializer() {
        return WebSocketCommentDeletedSerializer.INSTANCE;
    }
}

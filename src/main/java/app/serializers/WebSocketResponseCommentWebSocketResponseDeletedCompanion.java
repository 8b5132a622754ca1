package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseDeleted;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared WebSocketCommentDeletedSerializer instance for deleted comment events.
 */
public final class WebSocketResponseCommentWebSocketResponseDeletedCompanion {
    public final KSerializer<WebSocketResponseCommentWebSocketResponseDeleted> serializer() {
        return WebSocketCommentDeletedSerializer.INSTANCE;
    }
}

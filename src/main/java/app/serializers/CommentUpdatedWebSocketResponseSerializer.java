package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseUpdated;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; updated comment events use CommentUpdatedSerializer.
 */
public final class CommentUpdatedWebSocketResponseSerializer {
    public final KSerializer<WebSocketResponseCommentWebSocketResponseUpdated> serializer() {
        return CommentUpdatedSerializer.INSTANCE;
    }
}

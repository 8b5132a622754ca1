/*
 * Returns CommentLikeResponseSerializer INSTANCE as the KSerializer for
 * WebSocketResponseCommentLikeWebSocketResponseLikeResponse, so the serializer name does not
 * mirror the model name.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentLikeWebSocketResponseLikeResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketCommentLikeResponseSerializers {

    public final KSerializer<WebSocketResponseCommentLikeWebSocketResponseLikeResponse> serializer() {
        return CommentLikeResponseSerializer.INSTANCE;
    }
}

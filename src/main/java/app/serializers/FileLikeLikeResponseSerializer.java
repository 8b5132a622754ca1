package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseFileLikeWebSocketResponseLikeResponse;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; file like events use LikeResponseSerializer.
 */
public final class FileLikeLikeResponseSerializer {
    public final KSerializer<WebSocketResponseFileLikeWebSocketResponseLikeResponse> serializer() {
        return LikeResponseSerializer.INSTANCE;
    }
}

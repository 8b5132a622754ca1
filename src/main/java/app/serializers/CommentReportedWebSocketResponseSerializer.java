package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseReported;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; reported comment events use ReportedSerializer.
 */
public final class CommentReportedWebSocketResponseSerializer {
    public final KSerializer<WebSocketResponseCommentWebSocketResponseReported> serializer() {
        return ReportedSerializer.INSTANCE;
    }
}

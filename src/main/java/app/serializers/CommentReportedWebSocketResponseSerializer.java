package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse$CommentWebSocketResponse$Reported;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; reported comment events use ReportedSerializer.
 */
public final class CommentReportedWebSocketResponseSerializer {
    public final KSerializer<WebSocketResponse$CommentWebSocketResponse$Reported> serializer() {
        return ReportedSerializer.INSTANCE;
    }
}

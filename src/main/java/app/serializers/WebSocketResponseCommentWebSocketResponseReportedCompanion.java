package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseReported;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared ReportedSerializer instance for reported comment events.
 */
public final class WebSocketResponseCommentWebSocketResponseReportedCompanion {
    public final KSerializer<WebSocketResponseCommentWebSocketResponseReported> serializer() {
        return ReportedSerializer.INSTANCE;
    }
}

/*
 * Supplies the kotlinx KSerializer for
 * WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse. It returns
 * WebSocketItemReportedResponseSerializer.INSTANCE, whose name differs from the model type's own
 * name.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketLikeItemReportedCompanion {
    public final KSerializer<WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse> serializer() {
        return WebSocketItemReportedResponseSerializer.INSTANCE;
    }
}

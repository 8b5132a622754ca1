/*
 * Supplies the kotlinx KSerializer for WebSocketResponseTimelineLikeWebSocketResponseItemShared by
 * returning TimelineLikeItemSharedSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemShared;

import kotlinx.serialization.KSerializer;

public final class WebSocketLikeItemSharedCompanion {
    public final KSerializer<WebSocketResponseTimelineLikeWebSocketResponseItemShared> serializer() {
        return TimelineLikeItemSharedSerializer.INSTANCE;
    }
}

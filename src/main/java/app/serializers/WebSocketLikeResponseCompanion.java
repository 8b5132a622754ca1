/*
 * Supplies the KSerializer for WebSocketResponseTimelineLikeWebSocketResponseLikeResponse. It does
 * not read a static field; it delegates to that type's own Companion.serializer().
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseLikeResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketLikeResponseCompanion {
    public final KSerializer<WebSocketResponseTimelineLikeWebSocketResponseLikeResponse> serializer() {
        return WebSocketResponseTimelineLikeWebSocketResponseLikeResponse.Companion.serializer();
    }
}

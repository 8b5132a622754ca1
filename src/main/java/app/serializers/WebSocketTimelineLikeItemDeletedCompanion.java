/*
 * Supplies the kotlinx KSerializer for
 * WebSocketResponseTimelineLikeWebSocketResponseItemDeletedResponse by returning
 * ItemDeletedResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemDeletedResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketTimelineLikeItemDeletedCompanion {
    public final KSerializer<WebSocketResponseTimelineLikeWebSocketResponseItemDeletedResponse> serializer() {
        return ItemDeletedResponseSerializer.INSTANCE;
    }
}

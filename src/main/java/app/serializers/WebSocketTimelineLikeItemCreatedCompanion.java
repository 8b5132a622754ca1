/*
 * Supplies the kotlinx KSerializer for WebSocketResponseTimelineLikeWebSocketResponseItemCreated
 * by returning TimelineLikeItemCreatedSerializer.INSTANCE. No serializer is constructed on each
 * call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemCreated;

import kotlinx.serialization.KSerializer;

public final class WebSocketTimelineLikeItemCreatedCompanion {
    public final KSerializer<WebSocketResponseTimelineLikeWebSocketResponseItemCreated> serializer() {
        return TimelineLikeItemCreatedSerializer.INSTANCE;
    }
}

/*
 * Returns TimelinePollUpdatedSerializer's shared instance for
 * WebSocketResponseTimelinePollWebSocketResponseUpdated, a serializer whose name differs from the
 * model's; each call reads its INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelinePollWebSocketResponseUpdated;

import kotlinx.serialization.KSerializer;

public final class WebSocketResponseTimelinePollWebSocketResponseUpdatedCompanion {
    public final KSerializer<WebSocketResponseTimelinePollWebSocketResponseUpdated> serializer() {
        return TimelinePollUpdatedSerializer.INSTANCE;
    }
}

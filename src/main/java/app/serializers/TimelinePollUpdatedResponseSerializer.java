package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelinePollWebSocketResponse.Updated;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared serializer for the poll Updated message.
 */
public final class TimelinePollUpdatedResponseSerializer {
    public final KSerializer<Updated> serializer() {
        return TimelinePollUpdatedResponseSerializer2.serializer;
    }
}

package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.Target;

import kotlinx.serialization.KSerializer;

public final class WebSocketResponseTargetCompanion {
    /**
     * Returns the shared singleton serializer for the nested Target type.
     */
    public final KSerializer<Target> serializer() {
        return WebSocketResponseTargetSerializer.INSTANCE;
    }
}

package app.model2;

import kotlinx.serialization.KSerializer;

public final class MessageSerializers {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.UnKnownBlockDataResponse> serializer() {
        // Hands out the one shared serializer for UnknownBlockDataResponse values.
        return UnknownBlockDataResponseSerializer.INSTANCE;
    }
}

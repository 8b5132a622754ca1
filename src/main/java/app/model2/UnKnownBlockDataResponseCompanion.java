package app.model2;

import kotlinx.serialization.KSerializer;

public final class UnKnownBlockDataResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.UnKnownBlockDataResponse> serializer() {
        // Hands out the one shared serializer for UnKnownBlockDataResponse values.
        return UnknownBlockDataResponseSerializer.INSTANCE;
    }
}

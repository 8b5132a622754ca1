package app.model2;

import kotlinx.serialization.KSerializer;

public final class ListSerializers {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.PreviewBlockDataResponse> serializer() {
        // Hands out the one shared serializer for PreviewBlockData values.
        return PreviewBlockDataSerializer.INSTANCE;
    }
}

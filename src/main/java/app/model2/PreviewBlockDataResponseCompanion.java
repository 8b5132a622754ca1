package app.model2;

import kotlinx.serialization.KSerializer;

public final class PreviewBlockDataResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.PreviewBlockDataResponse> serializer() {
        // Hands out the one shared serializer for PreviewBlockDataResponse values.
        return PreviewBlockDataSerializer.INSTANCE;
    }
}

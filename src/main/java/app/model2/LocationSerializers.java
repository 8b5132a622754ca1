package app.model2;

import kotlinx.serialization.KSerializer;

public final class LocationSerializers {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.ImageBlockDataResponse> serializer() {
        // Hands out the one shared serializer for ImageBlockData values.
        return ImageBlockDataSerializer.INSTANCE;
    }
}

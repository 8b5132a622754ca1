package app.model2;

import kotlinx.serialization.KSerializer;

public final class ImageBlockDataResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.ImageBlockDataResponse> serializer() {
        // Hands out the one shared serializer for ImageBlockDataResponse values.
        return ImageBlockDataSerializer.INSTANCE;
    }
}

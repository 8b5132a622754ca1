package app.model2;

import kotlinx.serialization.KSerializer;

public final class ImageBlockFileDataResponseCompanion {
    public final KSerializer<ImageBlockFileDataResponse> serializer() {
        // Hands out the one shared serializer for ImageBlockFileDataResponse values.
        return ImageBlockFileDataSerializer.INSTANCE;
    }
}

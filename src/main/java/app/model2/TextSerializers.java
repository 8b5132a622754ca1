package app.model2;

import kotlinx.serialization.KSerializer;

public final class TextSerializers {
    public final KSerializer<ImageBlockFileDataResponse> serializer() {
        // Hands out the one shared serializer for ImageBlockFileData values.
        return ImageBlockFileDataSerializer.INSTANCE;
    }
}

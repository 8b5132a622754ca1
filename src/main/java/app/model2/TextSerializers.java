package app.model2;

import kotlinx.serialization.KSerializer;

public final class TextSerializers {
    public final KSerializer<ImageBlockFileData> serializer() {
        // Hands out the one shared serializer for ImageBlockFileData values.
        return ImageBlockFileDataSerializer.INSTANCE;
    }
}

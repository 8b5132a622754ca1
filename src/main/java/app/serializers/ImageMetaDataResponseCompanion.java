/*
 * Returns the ImageMetaDataResponse serializer held in ImageMetaDataResponseSerializer.INSTANCE.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ImageMetaDataResponseCompanion {
    public final KSerializer<ImageMetaDataResponse> serializer() {
        return ImageMetaDataResponseSerializer.INSTANCE;
    }
}

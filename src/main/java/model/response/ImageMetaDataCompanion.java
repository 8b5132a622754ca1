/*
 * Returns the shared ImageMetaDataSerializer singleton for ImageMetaData2.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class ImageMetaDataCompanion {

    public final KSerializer<ImageMetaData2> serializer() {
        return ImageMetaDataSerializer.INSTANCE;
    }
}

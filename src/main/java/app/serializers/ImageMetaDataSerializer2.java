/*
 * Gives access to the ImageMetaData serializer by returning the INSTANCE field of
 * ImageMetaDataSerializer, with no construction.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ImageMetaData;

import kotlinx.serialization.KSerializer;

public final class ImageMetaDataSerializer2 {
    public final KSerializer<ImageMetaData> serializer() {
        return ImageMetaDataSerializer.INSTANCE;
    }
}

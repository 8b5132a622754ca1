/*
 * Returns the ImageUrls serializer held in the INSTANCE field of ImageUrlsSerializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ImageUrls;

import kotlinx.serialization.KSerializer;

public final class ImageUrlsSerializer2 {
    public final KSerializer<ImageUrls> serializer() {
        return ImageUrlsSerializer.INSTANCE;
    }
}

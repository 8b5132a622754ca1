/*
 * Returns ContactImageUrlsSerializer INSTANCE as the KSerializer for ImageUrls2 from the
 * model.response package.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import model.response.ImageUrls2;

public final class ImageUrls2Serializers {
    public final KSerializer<ImageUrls2> serializer() {
        return ContactImageUrlsSerializer.INSTANCE;
    }
}

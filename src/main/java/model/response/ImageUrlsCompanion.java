/*
 * Companion accessor returning the shared ImageUrlsSerializer for the ImageUrls type imported from
 * another package.
 */
package model.response;

import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import kotlinx.serialization.KSerializer;

public final class ImageUrlsCompanion {

    public final KSerializer<ImageUrls> serializer() {
        return ImageUrlsSerializer.INSTANCE;
    }
}

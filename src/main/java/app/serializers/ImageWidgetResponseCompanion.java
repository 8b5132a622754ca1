/*
 * Provides the KSerializer for ImageWidgetResponse: serializer() returns
 * ImageWidgetResponseSerializer.INSTANCE instead of constructing a new serializer per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ImageWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class ImageWidgetResponseCompanion {
    public final KSerializer<ImageWidgetResponse> serializer() {
        return ImageWidgetResponseSerializer.INSTANCE;
    }
}

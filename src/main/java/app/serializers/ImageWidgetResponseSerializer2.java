package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ImageWidgetResponse;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ImageWidgetResponse serializer singleton on each call.
 */
public final class ImageWidgetResponseSerializer2 {
    public final KSerializer<ImageWidgetResponse> serializer() {
        return ImageWidgetResponseSerializer.INSTANCE;
    }
}

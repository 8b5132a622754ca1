/*
 * Returns the shared ImageWidgetSettingsResponseSerializer instance; each call reads the same
 * static field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ImageWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class ImageWidgetSettingsResponseCompanion {
    public final KSerializer<ImageWidgetSettingsResponse> serializer() {
        return ImageWidgetSettingsResponseSerializer.INSTANCE;
    }
}

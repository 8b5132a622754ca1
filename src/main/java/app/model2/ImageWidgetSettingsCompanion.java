/*
 * Supplies ImageWidgetSettings' serializer; every call returns the
 * ImageWidgetSettingsSerializer.INSTANCE object.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ImageWidgetSettingsCompanion {
    public final KSerializer<ImageWidgetSettings> serializer() {
        return ImageWidgetSettingsSerializer.INSTANCE;
    }
}

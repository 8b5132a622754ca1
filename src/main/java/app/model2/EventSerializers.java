package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the one shared serializer for ImageWidgetSettings.
 */
public final class EventSerializers {
    public final KSerializer<ImageWidgetSettings> serializer() {
        return ImageWidgetSettingsSerializer.INSTANCE;
    }
}

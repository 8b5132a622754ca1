package app.model2;

import kotlinx.serialization.KSerializer;

public final class ThreadSerializers {
    public final KSerializer<RteWidgetSettings> serializer() {
        // Hands out the one shared serializer for RteWidgetSettings.
        return RteWidgetSettingsSerializer.INSTANCE;
    }
}

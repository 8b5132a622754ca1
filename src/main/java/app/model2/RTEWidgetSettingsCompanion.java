package app.model2;

import kotlinx.serialization.KSerializer;

public final class RTEWidgetSettingsCompanion {
    public final KSerializer<RTEWidgetSettings> serializer() {
        // Hands out the one shared serializer for RTEWidgetSettings.
        return RteWidgetSettingsSerializer.INSTANCE;
    }
}

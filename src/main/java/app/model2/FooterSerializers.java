package app.model2;

import kotlinx.serialization.KSerializer;

public final class FooterSerializers {
    public final KSerializer<SingleFileWidgetSettings> serializer() {
        // Hands out the one shared serializer for SingleFileWidgetSettings.
        return SingleFileWidgetSettingsSerializer.INSTANCE;
    }
}

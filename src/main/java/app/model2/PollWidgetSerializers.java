package app.model2;

import kotlinx.serialization.KSerializer;

public final class PollWidgetSerializers {
    public final KSerializer<PollWidgetSettings> serializer() {
        // Hands out the one shared serializer for PollWidgetSettings.
        return PollWidgetSettings.Companion.serializer();
    }
}

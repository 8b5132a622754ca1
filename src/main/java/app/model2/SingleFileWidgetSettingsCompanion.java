/*
 * Hands out the shared serializer object for SingleFileWidgetSettings values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class SingleFileWidgetSettingsCompanion {
    public final KSerializer<SingleFileWidgetSettings> serializer() {
        return SingleFileWidgetSettingsSerializer.INSTANCE;
    }
}

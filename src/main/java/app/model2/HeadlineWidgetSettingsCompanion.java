/*
 * Supplies HeadlineWidgetSettings' serializer; every call returns the
 * HeadlineWidgetSettingsSerializer.INSTANCE object.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class HeadlineWidgetSettingsCompanion {
    public final KSerializer<HeadlineWidgetSettings> serializer() {
        return HeadlineWidgetSettingsSerializer.INSTANCE;
    }
}

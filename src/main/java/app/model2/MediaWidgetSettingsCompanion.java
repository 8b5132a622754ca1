/*
 * Supplies MediaWidgetSettings' serializer; every call returns the
 * MediaWidgetSettingsSerializer.INSTANCE object.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class MediaWidgetSettingsCompanion {
    public final KSerializer<MediaWidgetSettings> serializer() {
        return MediaWidgetSettingsSerializer.INSTANCE;
    }
}

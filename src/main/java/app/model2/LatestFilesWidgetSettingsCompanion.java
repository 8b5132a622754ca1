/*
 * Supplies the serializer of LatestFilesWidgetSettings values; every call returns
 * LatestFilesWidgetSettingsSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class LatestFilesWidgetSettingsCompanion {
    public final KSerializer<LatestFilesWidgetSettings> serializer() {
        return LatestFilesWidgetSettingsSerializer.INSTANCE;
    }
}

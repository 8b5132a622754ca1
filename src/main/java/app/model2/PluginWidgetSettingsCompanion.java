/*
 * Gives Java code the PluginWidgetSettings serializer, taken from its Kotlin companion.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class PluginWidgetSettingsCompanion {
    public final KSerializer<PluginWidgetSettings> serializer() {
        return PluginWidgetSettings.Companion.serializer();
    }
}

/*
 * Gives Java code the PollWidgetSettings serializer, taken from its Kotlin companion.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class PollWidgetSettingsCompanion {
    public final KSerializer<PollWidgetSettings> serializer() {
        return PollWidgetSettings.Companion.serializer();
    }
}

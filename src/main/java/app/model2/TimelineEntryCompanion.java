package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Companion of TimelineEntry: every entry is a WidgetSettings, decoded by the widget key.
 */
public final class TimelineEntryCompanion {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final KSerializer<TimelineEntry> serializer() {
        return (KSerializer) WidgetSettingsSerializer.INSTANCE;
    }
}

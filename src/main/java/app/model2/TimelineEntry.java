/*
 * Abstract base for timeline entries whose serialization goes through WidgetSettingsSerializer, as
 * its annotation names.
 */
package app.model2;

import kotlinx.serialization.Serializable;

@Serializable(with = WidgetSettingsSerializer.class)
public abstract class TimelineEntry {
    public static final TimelineEntryCompanion Companion = new TimelineEntryCompanion();
}

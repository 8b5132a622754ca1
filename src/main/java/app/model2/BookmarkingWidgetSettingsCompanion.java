/*
 * Supplies the serializer of BookmarkingWidgetSettings values: every call returns
 * BookmarkingWidgetSettingsSerializer.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class BookmarkingWidgetSettingsCompanion {
    public final KSerializer<BookmarkingWidgetSettings> serializer() {
        return BookmarkingWidgetSettingsSerializer.INSTANCE;
    }
}

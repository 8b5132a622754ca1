/*
 * Provides BookmarkingWidgetSettingsResponseSerializer INSTANCE typed as KSerializer, so widget
 * settings responses can be serialized and deserialized through one accessor.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class BookmarkingWidgetSettingsResponseSerializers {

    public final KSerializer<BookmarkingWidgetSettingsResponse> serializer() {
        return BookmarkingWidgetSettingsResponseSerializer.INSTANCE;
    }
}

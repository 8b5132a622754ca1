/*
 * Returns MediaWidgetSettingsResponseSerializer INSTANCE as the KSerializer for
 * MediaWidgetSettingsResponse values, a standalone object rather than a companion serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.MediaWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class MediaWidgetSettingsResponseSerializers {

    public final KSerializer<MediaWidgetSettingsResponse> serializer() {
        return MediaWidgetSettingsResponseSerializer.INSTANCE;
    }
}

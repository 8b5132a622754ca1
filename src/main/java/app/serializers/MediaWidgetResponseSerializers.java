/*
 * Gets the MediaWidgetResponse serializer from its companion object, unlike the settings type,
 * which uses a standalone INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.MediaWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class MediaWidgetResponseSerializers {

    public final KSerializer<MediaWidgetResponse> serializer() {
        return MediaWidgetResponse.Companion.serializer();
    }
}

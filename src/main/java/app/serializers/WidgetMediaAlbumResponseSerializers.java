/*
 * Returns WidgetMediaAlbumResponseSerializer INSTANCE as the KSerializer for reading and writing
 * WidgetMediaAlbumResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetMediaAlbumResponseSerializers {

    public final KSerializer<WidgetMediaAlbumResponse> serializer() {
        return WidgetMediaAlbumResponseSerializer.INSTANCE;
    }
}

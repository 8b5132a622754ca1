/*
 * Returns WidgetImageResponseSerializer INSTANCE as the KSerializer for encoding and decoding
 * WidgetImageResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetImageResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetImageResponseSerializers {

    public final KSerializer<WidgetImageResponse> serializer() {
        return WidgetImageResponseSerializer.INSTANCE;
    }
}

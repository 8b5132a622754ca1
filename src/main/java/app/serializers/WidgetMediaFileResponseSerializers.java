/*
 * Supplies WidgetMediaFileResponseSerializer INSTANCE as the KSerializer for encoding and decoding
 * WidgetMediaFileResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetMediaFileResponseSerializers {

    public final KSerializer<WidgetMediaFileResponse> serializer() {
        return WidgetMediaFileResponseSerializer.INSTANCE;
    }
}

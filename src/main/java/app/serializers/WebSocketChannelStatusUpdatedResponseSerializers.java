/*
 * Returns WebSocketChannelStatusUpdatedResponseSerializer INSTANCE as the KSerializer for encoding
 * and decoding WebSocketChannelStatusUpdatedResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketChannelStatusUpdatedResponseSerializers {

    public final KSerializer<WebSocketChannelStatusUpdatedResponse> serializer() {
        return WebSocketChannelStatusUpdatedResponseSerializer.INSTANCE;
    }
}

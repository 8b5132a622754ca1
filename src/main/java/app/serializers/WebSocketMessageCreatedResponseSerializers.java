/*
 * Returns WebSocketMessageCreatedResponseSerializer INSTANCE as the KSerializer for encoding and
 * decoding WebSocketMessageCreatedResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketMessageCreatedResponseSerializers {

    public final KSerializer<WebSocketMessageCreatedResponse> serializer() {
        return WebSocketMessageCreatedResponseSerializer.INSTANCE;
    }
}

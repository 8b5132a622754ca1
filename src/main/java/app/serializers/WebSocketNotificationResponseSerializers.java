/*
 * Returns WebSocketNotificationResponseSerializer INSTANCE as the KSerializer for encoding and
 * decoding WebSocketNotificationResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketNotificationResponseSerializers {

    public final KSerializer<WebSocketNotificationResponse> serializer() {
        return WebSocketNotificationResponseSerializer.INSTANCE;
    }
}

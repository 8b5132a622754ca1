/*
 * Returns WebSocketNotificationContentResponseSerializer INSTANCE as the KSerializer for reading
 * and writing WebSocketNotificationContentResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationContentResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketNotificationContentResponseSerializers {

    public final KSerializer<WebSocketNotificationContentResponse> serializer() {
        return WebSocketNotificationContentResponseSerializer.INSTANCE;
    }
}

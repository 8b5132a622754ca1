/*
 * Supplies WebSocketPreviewStatusResponseSerializer INSTANCE as the KSerializer for reading and
 * writing WebSocketPreviewStatusResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketPreviewStatusResponseSerializers {

    public final KSerializer<WebSocketPreviewStatusResponse> serializer() {
        return WebSocketPreviewStatusResponseSerializer.INSTANCE;
    }
}

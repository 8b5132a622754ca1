/*
 * Supplies the kotlinx KSerializer for WebSocketBaseResponse by returning
 * WebSocketBaseResponseSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketBaseResponseCompanion {
    public final KSerializer<WebSocketBaseResponse> serializer() {
        return WebSocketBaseResponseSerializer.INSTANCE;
    }
}

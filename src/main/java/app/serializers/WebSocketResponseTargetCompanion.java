/*
 * Supplies the kotlinx KSerializer for WebSocketResponseTarget by returning
 * WebSocketResponseTargetSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTarget;

import kotlinx.serialization.KSerializer;

public final class WebSocketResponseTargetCompanion {
    public final KSerializer<WebSocketResponseTarget> serializer() {
        return WebSocketResponseTargetSerializer.INSTANCE;
    }
}

/*
 * Gets the KSerializer for WebSocketEvent through WebSocketEvent.Companion.serializer().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class SealedLazyCompanion {
    public final KSerializer<WebSocketEvent> serializer() {
        return WebSocketEvent.Companion.serializer();
    }
}

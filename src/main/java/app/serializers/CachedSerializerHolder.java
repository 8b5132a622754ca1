/*
 * Exposes WebSocketResponse's kotlinx serializer by asking its companion object for it on every
 * call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse;

import kotlinx.serialization.KSerializer;

public final class CachedSerializerHolder {
    public final KSerializer<WebSocketResponse> serializer() {
        return WebSocketResponse.Companion.serializer();
    }
}

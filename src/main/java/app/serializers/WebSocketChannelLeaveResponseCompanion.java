/*
 * Returns the shared WebSocketChannelLeaveResponseSerializer instance; each call reads its static
 * INSTANCE field, creating no new serializer object.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketChannelLeaveResponseCompanion {
    public final KSerializer<WebSocketChannelLeaveResponse> serializer() {
        return WebSocketChannelLeaveResponseSerializer.INSTANCE;
    }
}

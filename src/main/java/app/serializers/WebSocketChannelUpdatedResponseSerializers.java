/*
 * Returns WebSocketChannelUpdatedResponseSerializer INSTANCE, the only serializer class in these
 * files imported explicitly from the receive model package rather than referenced unqualified.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponseSerializer;

import kotlinx.serialization.KSerializer;

public final class WebSocketChannelUpdatedResponseSerializers {

    public final KSerializer<WebSocketChannelUpdatedResponse> serializer() {
        return WebSocketChannelUpdatedResponseSerializer.INSTANCE;
    }
}

/*
 * Hands out the shared WebSocketChannelStatusUpdatedContentResponseSerializer instance for channel
 * status content; every call returns the object held in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketChannelStatusUpdatedContentResponseCompanion {
    public final KSerializer<WebSocketChannelStatusUpdatedContentResponse> serializer() {
        return WebSocketChannelStatusUpdatedContentResponseSerializer.INSTANCE;
    }
}

/*
 * Exposes the WebSocketTimelineItemCreatedResponse serializer by reading its INSTANCE field. No
 * serializer is constructed here, so callers get whatever that field holds.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemCreatedResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared WebSocketTimelineItemCreatedResponseSerializer instance.
 */
public final class WebSocketTimelineItemCreatedResponseCompanion {
    public final KSerializer<WebSocketTimelineItemCreatedResponse> serializer() {
        return WebSocketTimelineItemCreatedResponseSerializer.INSTANCE;
    }
}

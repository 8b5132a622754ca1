/*
 * Returns the shared WebSocketTimelineItemUpdatedResponseSerializer instance; each call reads its
 * static INSTANCE field and creates no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemUpdatedResponse;

import kotlinx.serialization.KSerializer;

public final class WebSocketTimelineItemUpdatedResponseCompanion {
    public final KSerializer<WebSocketTimelineItemUpdatedResponse> serializer() {
        return WebSocketTimelineItemUpdatedResponseSerializer.INSTANCE;
    }
}

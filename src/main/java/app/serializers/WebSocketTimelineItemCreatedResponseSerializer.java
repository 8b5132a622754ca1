package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemCreatedResponse;

import kotlinx.serialization.KSerializer;

/**
 * The serializer comes from ItemContentSerializer, whose name differs from the response type it is
 * typed for.
 */
public final class WebSocketTimelineItemCreatedResponseSerializer {
    public final KSerializer<WebSocketTimelineItemCreatedResponse> serializer() {
        return ItemContentSerializer.INSTANCE;
    }
}

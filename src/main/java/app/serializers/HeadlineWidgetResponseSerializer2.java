package app.serializers;

import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetResponse;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared HeadlineWidgetResponseSerializer singleton for that response type.
 */
public final class HeadlineWidgetResponseSerializer2 {
    public final KSerializer<HeadlineWidgetResponse> serializer() {
        return HeadlineWidgetResponseSerializer.INSTANCE;
    }
}

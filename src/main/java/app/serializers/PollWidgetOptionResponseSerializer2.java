package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared PollWidgetOptionResponseSerializer singleton for poll options.
 */
public final class PollWidgetOptionResponseSerializer2 {
    public final KSerializer<PollWidgetOptionResponse> serializer() {
        return PollWidgetOptionResponseSerializer.INSTANCE;
    }
}

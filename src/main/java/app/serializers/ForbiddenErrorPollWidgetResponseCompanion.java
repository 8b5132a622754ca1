package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorPollWidgetResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared ForbiddenErrorPollWidgetSerializer instance for forbidden poll responses.
 */
public final class ForbiddenErrorPollWidgetResponseCompanion {
    public final KSerializer<ForbiddenErrorPollWidgetResponse> serializer() {
        return ForbiddenErrorPollWidgetSerializer.INSTANCE;
    }
}

package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorPollWidgetResponse;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; this returns ForbiddenErrorPollWidgetSerializer for
 * forbidden poll responses.
 */
public final class ForbiddenErrorPollWidgetResponseSerializer {
    public final KSerializer<ForbiddenErrorPollWidgetResponse> serializer() {
        return ForbiddenErrorPollWidgetSerializer.INSTANCE;
    }
}

package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; this returns PollWidgetSettingsSerializer.
 */
public final class PollWidgetSettingsResponseSerializer {
    public final KSerializer<PollWidgetSettingsResponse> serializer() {
        return PollWidgetSettingsSerializer.INSTANCE;
    }
}

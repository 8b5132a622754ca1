package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CalloutWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * The holder and serializer names differ; this returns CalloutWidgetSettingsSerializer.
 */
public final class CalloutWidgetSettingsResponseSerializer {
    public final KSerializer<CalloutWidgetSettingsResponse> serializer() {
        return CalloutWidgetSettingsSerializer.INSTANCE;
    }
}

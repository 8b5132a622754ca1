/*
 * Exposes the CalloutWidgetSettingsResponse serializer; the object it reads,
 * CalloutWidgetSettingsSerializer, drops the type's Response suffix, so look for it under that
 * name.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CalloutWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared CalloutWidgetSettingsSerializer instance.
 */
public final class CalloutWidgetSettingsResponseCompanion {
    public final KSerializer<CalloutWidgetSettingsResponse> serializer() {
        return CalloutWidgetSettingsSerializer.INSTANCE;
    }
}

/*
 * Supplies the kotlinx serializer for PollWidgetSettingsResponse by returning the INSTANCE field
 * of PollWidgetSettingsSerializer, so callers need not build one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared PollWidgetSettingsSerializer instance.
 */
public final class PollWidgetSettingsResponseCompanion {
    public final KSerializer<PollWidgetSettingsResponse> serializer() {
        return PollWidgetSettingsSerializer.INSTANCE;
    }
}

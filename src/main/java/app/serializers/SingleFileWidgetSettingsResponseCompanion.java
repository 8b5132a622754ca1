/*
 * Supplies the kotlinx KSerializer for SingleFileWidgetSettingsResponse by returning
 * SingleFileWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class SingleFileWidgetSettingsResponseCompanion {
    public final KSerializer<SingleFileWidgetSettingsResponse> serializer() {
        return SingleFileWidgetSettingsResponseSerializer.INSTANCE;
    }
}

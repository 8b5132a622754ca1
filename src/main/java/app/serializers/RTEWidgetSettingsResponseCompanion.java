/*
 * Supplies the kotlinx KSerializer for RTEWidgetSettingsResponse by returning
 * RTEWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class RTEWidgetSettingsResponseCompanion {
    public final KSerializer<RTEWidgetSettingsResponse> serializer() {
        return RTEWidgetSettingsResponseSerializer.INSTANCE;
    }
}

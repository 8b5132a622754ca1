/*
 * Supplies the kotlinx KSerializer for HeadlineWidgetSettingsResponse by returning
 * HeadlineWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class HeadlineWidgetSettingsResponseCompanion {
    public final KSerializer<HeadlineWidgetSettingsResponse> serializer() {
        return HeadlineWidgetSettingsResponseSerializer.INSTANCE;
    }
}

/*
 * Supplies the kotlinx KSerializer for TeaserWidgetSettingsResponse by returning
 * TeaserWidgetSettingsResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class TeaserWidgetSettingsResponseCompanion {
    public final KSerializer<TeaserWidgetSettingsResponse> serializer() {
        return TeaserWidgetSettingsResponseSerializer.INSTANCE;
    }
}

/*
 * Provides WidgetLayoutSettingsResponseSerializer INSTANCE as the KSerializer for encoding and
 * decoding WidgetLayoutSettingsResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetLayoutSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetLayoutSettingsResponseSerializers {

    public final KSerializer<WidgetLayoutSettingsResponse> serializer() {
        return WidgetLayoutSettingsResponseSerializer.INSTANCE;
    }
}

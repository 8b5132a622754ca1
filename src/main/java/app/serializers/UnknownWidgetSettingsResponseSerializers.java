/*
 * Returns UnknownWidgetSettingsResponseSerializer INSTANCE as the KSerializer for encoding and
 * decoding UnknownWidgetSettingsResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.UnknownWidgetSettingsResponse;

import kotlinx.serialization.KSerializer;

public final class UnknownWidgetSettingsResponseSerializers {
    public final KSerializer<UnknownWidgetSettingsResponse> serializer() {
        return UnknownWidgetSettingsResponseSerializer.INSTANCE;
    }
}

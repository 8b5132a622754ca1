/*
 * Hands kotlinx.serialization the serializer for WidgetSlotResponse, read from
 * WidgetSlotResponseSerializer's static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetSlotResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetSlotResponseCompanion {
    public final KSerializer<WidgetSlotResponse> serializer() {
        return WidgetSlotResponseSerializer.INSTANCE;
    }
}

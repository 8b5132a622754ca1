/*
 * Hands out the shared WidgetAppResponseSerializer instance; every call returns the object in its
 * static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetAppResponseCompanion {
    public final KSerializer<WidgetAppResponse> serializer() {
        return WidgetAppResponseSerializer.INSTANCE;
    }
}

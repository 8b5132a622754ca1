/*
 * Hands out the shared WidgetRowResponseSerializer instance; every call returns the object in its
 * static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetRowResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetRowResponseCompanion {
    public final KSerializer<WidgetRowResponse> serializer() {
        return WidgetRowResponseSerializer.INSTANCE;
    }
}

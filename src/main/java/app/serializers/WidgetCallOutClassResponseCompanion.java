/*
 * Returns the shared WidgetCallOutClassResponseSerializer instance; each call reads its static
 * INSTANCE field, creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetCallOutClassResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetCallOutClassResponseCompanion {
    public final KSerializer<WidgetCallOutClassResponse> serializer() {
        return WidgetCallOutClassResponseSerializer.INSTANCE;
    }
}

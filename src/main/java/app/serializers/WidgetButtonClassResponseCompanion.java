/*
 * Returns the shared WidgetButtonClassResponseSerializer instance; each call reads its static
 * INSTANCE field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetButtonClassResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetButtonClassResponseCompanion {
    public final KSerializer<WidgetButtonClassResponse> serializer() {
        return WidgetButtonClassResponseSerializer.INSTANCE;
    }
}

/*
 * Returns WidgetResponseSerializer INSTANCE as the KSerializer for reading and writing
 * WidgetResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetResponseSerializers {

    public final KSerializer<WidgetResponse> serializer() {
        return WidgetResponseSerializer.INSTANCE;
    }
}

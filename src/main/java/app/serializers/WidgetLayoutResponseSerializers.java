/*
 * Returns WidgetLayoutResponseSerializer INSTANCE as the KSerializer for reading and writing
 * WidgetLayoutResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse;

import kotlinx.serialization.KSerializer;

public final class WidgetLayoutResponseSerializers {

    public final KSerializer<WidgetLayoutResponse> serializer() {
        return WidgetLayoutResponseSerializer.INSTANCE;
    }
}

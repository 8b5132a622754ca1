/*
 * Returns UnknownWidgetResponseSerializer INSTANCE as the KSerializer for UnknownWidgetResponse
 * values, doing nothing beyond reading that field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.UnknownWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class UnknownWidgetResponseSerializers {
    public final KSerializer<UnknownWidgetResponse> serializer() {
        return UnknownWidgetResponseSerializer.INSTANCE;
    }
}

/*
 * Supplies the kotlinx KSerializer for SingleFileWidgetResponse by returning
 * SingleFileWidgetResponseSerializer.INSTANCE. No serializer is constructed on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class SingleFileWidgetResponseCompanion {
    public final KSerializer<SingleFileWidgetResponse> serializer() {
        return SingleFileWidgetResponseSerializer.INSTANCE;
    }
}

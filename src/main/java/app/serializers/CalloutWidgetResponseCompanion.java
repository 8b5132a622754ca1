/*
 * Supplies CalloutWidgetResponse's KSerializer for kotlinx.serialization by returning
 * CalloutWidgetResponseSerializer.INSTANCE from serializer(), so nothing is constructed per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CalloutWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class CalloutWidgetResponseCompanion {
    public final KSerializer<CalloutWidgetResponse> serializer() {
        return CalloutWidgetResponseSerializer.INSTANCE;
    }
}

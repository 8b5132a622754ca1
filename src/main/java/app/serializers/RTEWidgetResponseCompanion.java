/*
 * Hands out the shared RTEWidgetResponseSerializer instance; every call returns the object in its
 * static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.RTEWidgetResponse;

import kotlinx.serialization.KSerializer;

public final class RTEWidgetResponseCompanion {
    public final KSerializer<RTEWidgetResponse> serializer() {
        return RTEWidgetResponseSerializer.INSTANCE;
    }
}

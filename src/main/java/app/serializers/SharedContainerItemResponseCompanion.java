/*
 * Hands out the shared SharedContainerItemResponseSerializer instance; every call returns the
 * object held in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SharedContainerItemResponse;

import kotlinx.serialization.KSerializer;

public final class SharedContainerItemResponseCompanion {
    public final KSerializer<SharedContainerItemResponse> serializer() {
        return SharedContainerItemResponseSerializer.INSTANCE;
    }
}

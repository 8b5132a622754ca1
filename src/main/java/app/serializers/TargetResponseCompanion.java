/*
 * Hands out the shared TargetResponseSerializer instance; every call returns the object in its
 * static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TargetResponse;

import kotlinx.serialization.KSerializer;

public final class TargetResponseCompanion {
    public final KSerializer<TargetResponse> serializer() {
        return TargetResponseSerializer.INSTANCE;
    }
}

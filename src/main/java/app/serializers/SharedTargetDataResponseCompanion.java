/*
 * Returns the shared SharedTargetDataResponseSerializer instance; each call reads its static
 * INSTANCE field, creating no new serializer object.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse;

import kotlinx.serialization.KSerializer;

public final class SharedTargetDataResponseCompanion {
    public final KSerializer<SharedTargetDataResponse> serializer() {
        return SharedTargetDataResponseSerializer.INSTANCE;
    }
}

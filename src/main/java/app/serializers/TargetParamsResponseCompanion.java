/*
 * Returns the shared TargetParamsResponseSerializer instance; each call reads its static INSTANCE
 * field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TargetParamsResponse;

import kotlinx.serialization.KSerializer;

public final class TargetParamsResponseCompanion {
    public final KSerializer<TargetParamsResponse> serializer() {
        return TargetParamsResponseSerializer.INSTANCE;
    }
}

/*
 * Returns the shared SharedDataResponseSerializer instance; each call reads its static INSTANCE
 * field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SharedDataResponse;

import kotlinx.serialization.KSerializer;

public final class SharedDataResponseCompanion {
    public final KSerializer<SharedDataResponse> serializer() {
        return SharedDataResponseSerializer.INSTANCE;
    }
}

/*
 * Returns AppResponseSerializer.INSTANCE from serializer(), giving kotlinx.serialization the
 * KSerializer for AppResponse without a new allocation.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AppResponse;

import kotlinx.serialization.KSerializer;

public final class AppResponseCompanion {
    public final KSerializer<AppResponse> serializer() {
        return AppResponseSerializer.INSTANCE;
    }
}

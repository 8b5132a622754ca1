/*
 * Supplies the kotlinx KSerializer for RelevantShareResponse by returning
 * RelevantShareResponseSerializer.INSTANCE instead of building a new one.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse;

import kotlinx.serialization.KSerializer;

public final class RelevantShareResponseCompanion {
    public final KSerializer<RelevantShareResponse> serializer() {
        return RelevantShareResponseSerializer.INSTANCE;
    }
}

/*
 * Provides the kotlinx.serialization KSerializer for GlobalSearchGroupedResultResponse:
 * serializer() returns GlobalSearchGroupedResultResponseSerializer.INSTANCE rather than building a
 * new serializer on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.GlobalSearchGroupedResultResponse;

import kotlinx.serialization.KSerializer;

public final class GlobalSearchGroupedResultResponseCompanion {
    public final KSerializer<GlobalSearchGroupedResultResponse> serializer() {
        return GlobalSearchGroupedResultResponseSerializer.INSTANCE;
    }
}

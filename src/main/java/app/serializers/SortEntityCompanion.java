/*
 * Supplies the kotlinx KSerializer for SortEntity by returning the object held in
 * SortEntitySerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SortEntity;

import kotlinx.serialization.KSerializer;

public final class SortEntityCompanion {
    public final KSerializer<SortEntity> serializer() {
        return SortEntitySerializer.INSTANCE;
    }
}

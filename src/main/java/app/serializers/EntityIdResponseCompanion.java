/*
 * Supplies EntityIdResponse's kotlinx.serialization KSerializer by returning
 * EntityIdResponseSerializer.INSTANCE from serializer(), so nothing is built per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.EntityIdResponse;

import kotlinx.serialization.KSerializer;

public final class EntityIdResponseCompanion {
    public final KSerializer<EntityIdResponse> serializer() {
        return EntityIdResponseSerializer.INSTANCE;
    }
}

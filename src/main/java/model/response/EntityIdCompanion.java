/*
 * Returns the shared EntityIdSerializer singleton for EntityId values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class EntityIdCompanion {

    public final KSerializer<EntityId> serializer() {
        return EntityIdSerializer.INSTANCE;
    }
}

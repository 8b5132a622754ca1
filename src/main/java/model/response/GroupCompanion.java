package model.response;

import kotlinx.serialization.KSerializer;

public final class GroupCompanion {

    /**
     * Returns the generated serializer for Group2.
     */
    public final KSerializer<Group2> serializer() {
        return GroupSerializer.INSTANCE;
    }
}

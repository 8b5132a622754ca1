package model.response;

import kotlinx.serialization.KSerializer;

public final class GroupCompanion {

    /**
     * Returns the generated serializer for Group.
     */
    public final KSerializer<Group> serializer() {
        return GroupSerializer.INSTANCE;
    }
}

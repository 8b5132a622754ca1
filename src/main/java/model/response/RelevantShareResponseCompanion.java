package model.response;

import kotlinx.serialization.KSerializer;

public final class RelevantShareResponseCompanion {

    /**
     * Returns the generated serializer for RelevantShareResponse2.
     */
    public final KSerializer<RelevantShareResponse2> serializer() {
        return RelevantShareResponseSerializer.INSTANCE;
    }
}

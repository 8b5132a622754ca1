/*
 * Delegates to RelevantShareResponse's own companion, so both accessors give the same serializer.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class RelevantShareResponseCompanion {

    public final KSerializer<RelevantShareResponse> serializer() {
        return RelevantShareResponse.Companion.serializer();
    }
}

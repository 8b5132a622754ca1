/*
 * Forwards to SenderItemResponse2's own companion, so both accessors give the same serializer.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class SenderItemResponseCompanion {

    public final KSerializer<SenderItemResponse2> serializer() {
        return SenderItemResponse2.Companion.serializer();
    }
}

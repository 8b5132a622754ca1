/*
 * Hands Java callers the serializer of ParagraphBlockResponse by delegating to that class's own
 * Kotlin companion.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ParagraphBlockResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.ParagraphBlockResponse> serializer() {
        return com.quaranix.messenger.android.io.persistence.data.ParagraphBlockResponse.Companion.serializer();
    }
}

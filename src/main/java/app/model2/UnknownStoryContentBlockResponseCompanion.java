/*
 * Hands Java callers the serializer of UnknownStoryContentBlockResponse by delegating to that
 * class's own Kotlin companion on each call.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class UnknownStoryContentBlockResponseCompanion {
    public final KSerializer<com.quaranix.messenger.android.io.persistence.data.UnknownStoryContentBlockResponse> serializer() {
        return com.quaranix.messenger.android.io.persistence.data.UnknownStoryContentBlockResponse.Companion.serializer();
    }
}

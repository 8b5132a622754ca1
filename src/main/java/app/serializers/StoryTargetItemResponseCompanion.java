/*
 * Returns the shared StoryTargetItemResponseSerializer instance; each call reads its static
 * INSTANCE field, creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse;

import kotlinx.serialization.KSerializer;

public final class StoryTargetItemResponseCompanion {
    public final KSerializer<StoryTargetItemResponse> serializer() {
        return StoryTargetItemResponseSerializer.INSTANCE;
    }
}

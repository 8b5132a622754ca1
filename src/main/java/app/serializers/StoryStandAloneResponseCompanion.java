/*
 * Returns the shared StoryStandAloneResponseSerializer instance; each call reads its static
 * INSTANCE field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse;

import kotlinx.serialization.KSerializer;

public final class StoryStandAloneResponseCompanion {
    public final KSerializer<StoryStandAloneResponse> serializer() {
        return StoryStandAloneResponseSerializer.INSTANCE;
    }
}

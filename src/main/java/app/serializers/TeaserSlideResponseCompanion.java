/*
 * Returns the shared TeaserSlideResponseSerializer instance; each call reads its static INSTANCE
 * field, creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TeaserSlideResponse;

import kotlinx.serialization.KSerializer;

public final class TeaserSlideResponseCompanion {
    public final KSerializer<TeaserSlideResponse> serializer() {
        return TeaserSlideResponseSerializer.INSTANCE;
    }
}

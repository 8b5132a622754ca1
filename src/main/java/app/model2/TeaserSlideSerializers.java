/*
 * Supplies TeaserSlide's serializer() accessor, returning the shared TeaserSlideSerializer
 * instance on each call.
 */
package app.model2;

import com.quaranix.messenger.android.io.persistence.data.TeaserSlide;

import kotlinx.serialization.KSerializer;

public final class TeaserSlideSerializers {
    public final KSerializer<TeaserSlide> serializer() {
        return TeaserSlideSerializer.INSTANCE;
    }
}

/*
 * Hands out the shared TeaserImageSerializer object for TeaserImage values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class TeaserImageCompanion {
    public final KSerializer<TeaserImage> serializer() {
        return TeaserImageSerializer.INSTANCE;
    }
}

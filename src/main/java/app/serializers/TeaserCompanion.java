/*
 * Returns the shared TeaserSerializer instance, read from its static INSTANCE field on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Teaser;

import kotlinx.serialization.KSerializer;

public final class TeaserCompanion {
    public final KSerializer<Teaser> serializer() {
        return TeaserSerializer.INSTANCE;
    }
}

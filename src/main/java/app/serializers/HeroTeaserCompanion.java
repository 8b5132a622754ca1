/*
 * Supplies the kotlinx KSerializer for HeroTeaser by returning the object held in
 * HeroTeaserSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.HeroTeaser;

import kotlinx.serialization.KSerializer;

public final class HeroTeaserCompanion {
    public final KSerializer<HeroTeaser> serializer() {
        return HeroTeaserSerializer.INSTANCE;
    }
}

/*
 * Supplies the kotlinx KSerializer for HeroTeaserSlide by returning the object held in
 * HeroTeaserSlideSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide;

import kotlinx.serialization.KSerializer;

public final class HeroTeaserSlideCompanion {
    public final KSerializer<HeroTeaserSlide> serializer() {
        return HeroTeaserSlideSerializer.INSTANCE;
    }
}

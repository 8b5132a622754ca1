/*
 * Supplies the kotlinx KSerializer for HeroTeaserResponse by returning the object held in
 * HeroTeaserResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse;

import kotlinx.serialization.KSerializer;

public final class HeroTeaserResponseCompanion {
    public final KSerializer<HeroTeaserResponse> serializer() {
        return HeroTeaserResponseSerializer.INSTANCE;
    }
}

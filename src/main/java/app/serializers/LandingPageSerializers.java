/*
 * Supplies LandingPageSerializer INSTANCE as the KSerializer used to read and write LandingPage
 * values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LandingPage;

import kotlinx.serialization.KSerializer;

public final class LandingPageSerializers {

    public final KSerializer<LandingPage> serializer() {
        return LandingPageSerializer.INSTANCE;
    }
}

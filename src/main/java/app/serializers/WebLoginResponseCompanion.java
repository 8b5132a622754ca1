/*
 * Returns the shared WebLoginResponseSerializer instance; each call reads its static INSTANCE
 * field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebLoginResponse;

import kotlinx.serialization.KSerializer;

public final class WebLoginResponseCompanion {
    public final KSerializer<WebLoginResponse> serializer() {
        return WebLoginResponseSerializer.INSTANCE;
    }
}

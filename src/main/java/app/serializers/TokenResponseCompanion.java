/*
 * Returns the shared TokenResponseSerializer instance; each call reads its static INSTANCE field
 * and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TokenResponse;

import kotlinx.serialization.KSerializer;

public final class TokenResponseCompanion {
    public final KSerializer<TokenResponse> serializer() {
        return TokenResponseSerializer.INSTANCE;
    }
}

/*
 * Supplies the kotlinx KSerializer for AuthProvider by returning the object held in
 * AuthProviderSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AuthProvider;

import kotlinx.serialization.KSerializer;

public final class AuthProviderCompanion {
    public final KSerializer<AuthProvider> serializer() {
        return AuthProviderSerializer.INSTANCE;
    }
}

/*
 * Returns the shared AuthServiceProviderSerializer instance for AuthServiceProvider values.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class AuthServiceProviderCompanion {
    public final KSerializer<AuthServiceProvider> serializer() {
        return AuthServiceProviderSerializer.INSTANCE;
    }
}

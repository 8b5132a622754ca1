/*
 * Returns the shared AuthServiceLogoutSerializer instance for AuthServiceLogout values.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class AuthServiceLogoutCompanion {
    public final KSerializer<AuthServiceLogout> serializer() {
        return AuthServiceLogoutSerializer.INSTANCE;
    }
}

/*
 * Returns the shared AuthServiceLogoutBeforeSerializer instance for AuthServiceLogoutBefore
 * values.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class AuthServiceLogoutBeforeCompanion {
    public final KSerializer<AuthServiceLogoutBefore> serializer() {
        return AuthServiceLogoutBeforeSerializer.INSTANCE;
    }
}

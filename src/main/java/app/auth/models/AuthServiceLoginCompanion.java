/*
 * Returns the shared AuthServiceLoginSerializer instance for AuthServiceLogin values.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class AuthServiceLoginCompanion {
    public final KSerializer<AuthServiceLogin> serializer() {
        return AuthServiceLoginSerializer.INSTANCE;
    }
}

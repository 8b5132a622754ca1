/*
 * Returns the shared ScriptMessageSerializer instance used for every AuthMessage value.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class AuthMessageCompanion {
    public final KSerializer<AuthMessage> serializer() {
        return ScriptMessageSerializer.INSTANCE;
    }
}

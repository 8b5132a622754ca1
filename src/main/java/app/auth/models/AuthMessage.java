/*
 * Abstract base of the auth message types; its Companion supplies ScriptMessageSerializer for the
 * whole hierarchy.
 */
package app.auth.models;

import kotlinx.serialization.Serializable;

@Serializable(with = ScriptMessageSerializer.class)
public abstract class AuthMessage {
    public static final AuthMessageCompanion Companion = new AuthMessageCompanion();
}

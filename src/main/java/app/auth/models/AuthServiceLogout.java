/*
 * Auth message with a single required success flag; equality, hash code and text form all depend
 * on that flag alone.
 */
package app.auth.models;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AuthServiceLogout extends AuthMessage {
    public static final AuthServiceLogoutCompanion Companion = new AuthServiceLogoutCompanion();
    public final boolean success;

    /**
     * Deserialization constructor. Bit 1 of seen0 marks success as present. If that bit is clear,
     * throwMissingFieldException reports the field against the serializer's descriptor instead of
     * falling back to a default.
     */
    public AuthServiceLogout(int seen0, boolean success2) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, AuthServiceLogoutSerializer.INSTANCE.getDescriptor());
        }
        this.success = success2;
    }

    /**
     * Direct constructor for building a message in code; no presence check applies.
     */
    public AuthServiceLogout(boolean success2) {
        this.success = success2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AuthServiceLogout) && this.success == ((AuthServiceLogout) other).success;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthServiceLogout(success=");
        sb.append(this.success);
        sb.append(")");
        return sb.toString();
    }
}

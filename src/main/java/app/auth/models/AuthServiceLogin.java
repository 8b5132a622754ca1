/*
 * Immutable auth message carrying three flags, success, sso and global, with value equality,
 * hashing and printing over all three. Two constructors exist. The no-argument one sets every flag
 * false. The one taking a seen0 bit mask is the deserialization path: bit 1 marks success present,
 * bit 2 sso, bit 4 global, and any absent field takes its default. The defaults differ between the
 * two paths for success.
 */
package app.auth.models;

import hashing.HashCombiner;

import com.google.android.gms.internal.measurement.StringBuilderValueAppender;

import kotlinx.serialization.Serializable;

@Serializable
public final class AuthServiceLogin extends AuthMessage {
    public static final AuthServiceLoginCompanion Companion = new AuthServiceLoginCompanion();
    public final boolean global;
    public final boolean sso;
    public final boolean success;

    public AuthServiceLogin() {
        this.success = false;
        this.sso = false;
        this.global = false;
    }

    /**
     * Example: seen0 = 2 with sso2 true gives success true, sso true and global false, while the
     * no-argument constructor would leave success false.
     */
    public AuthServiceLogin(int seen0, boolean success2, boolean sso2, boolean global2) {
        // A missing success field is read as true.
        if ((seen0 & 1) == 0) {
            this.success = true;
        } else {
            this.success = success2;
        }
        if ((seen0 & 2) == 0) {
            this.sso = false;
        } else {
            this.sso = sso2;
        }
        if ((seen0 & 4) == 0) {
            this.global = false;
        } else {
            this.global = global2;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthServiceLogin)) {
            return false;
        }
        AuthServiceLogin authServiceLogin = (AuthServiceLogin) other;
        if (this.success != authServiceLogin.success) {
            return false;
        }
        if (this.sso != authServiceLogin.sso) {
            return false;
        }
        return this.global == authServiceLogin.global;
    }

    @Override
    public final int hashCode() {
        // Folds success and sso together through HashCombiner, then adds global's hash, so equal
        // objects always hash equally.
        int result = HashCombiner.combine(Boolean.hashCode(this.success) * 31, 31, this.sso);
        return Boolean.hashCode(this.global) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthServiceLogin(success=");
        sb.append(this.success);
        sb.append(", sso=");
        sb.append(this.sso);
        sb.append(", global=");
        return StringBuilderValueAppender.appendAndBuild(sb, this.global, ")");
    }
}

/*
 * An immutable set of three boolean permissions with value equality, a matching hash and a
 * readable toString; EMPTY has all three false. The four-argument constructor is the
 * deserialization path. Its int is a presence mask, and all three low bits must be set or a
 * missing-field exception is thrown.
 */
package model.response;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable(with = PermissionsSerializer.class)
public final class Permissions2 {

    public final boolean createEntry;
    public final boolean manage;
    public final boolean seeResults;
    public static final PermissionsCompanion Companion = new PermissionsCompanion();
    public static final Permissions2 EMPTY = new Permissions2();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Permissions2)) {
            return false;
        }
        Permissions2 permissions = (Permissions2) obj;
        if (!(this.createEntry == permissions.createEntry) || !(this.manage == permissions.manage) || !(this.seeResults == permissions.seeResults)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.createEntry);
        // The result is ((createEntry*31)+manage)*31+seeResults, using Boolean hashes of 1231 for
        // true and 1237 for false. For example, all false gives (1237*31+1237)*31+1237 = 1228341.
        result = (result * 31 + Boolean.hashCode(this.manage)) * 31;
        return Boolean.hashCode(this.seeResults) + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Permissions(createEntry=");
        sb.append(this.createEntry);
        sb.append(", manage=");
        sb.append(this.manage);
        sb.append(", seeResults=");
        sb.append(this.seeResults);
        sb.append(')');
        return sb.toString();
    }

    public Permissions2() {
        this.createEntry = false;
        this.manage = false;
        this.seeResults = false;
    }

    public Permissions2(boolean createEntry, boolean manage, boolean seeResults) {
        this.createEntry = createEntry;
        this.manage = manage;
        this.seeResults = seeResults;
    }

    public Permissions2(int i, boolean z, boolean z2, boolean z3) {
        // For example, mask 5 (binary 101) gives 5 & 7 = 5, not 7, so the call throws. Mask 15
        // passes, because only the low three bits are checked.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, PermissionsSerializer.instance.getDescriptor());
        }
        this.createEntry = z;
        this.manage = z2;
        this.seeResults = z3;
    }
}

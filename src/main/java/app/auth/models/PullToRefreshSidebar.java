/*
 * Auth message holding one required enabled flag; equality, hash code and text form all depend on
 * that flag alone.
 */
package app.auth.models;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PullToRefreshSidebar extends AuthMessage {
    public static final PullToRefreshSidebarCompanion Companion = new PullToRefreshSidebarCompanion();
    public final boolean enabled;

    /**
     * Deserialization constructor. Bit 1 of seen0 marks enabled as present. When the bit is clear,
     * throwMissingFieldException reports the missing field using the serializer's descriptor.
     */
    public PullToRefreshSidebar(int seen0, boolean enabled2) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, PullToRefreshSidebarSerializer.INSTANCE.getDescriptor());
        }
        this.enabled = enabled2;
    }

    /**
     * Direct constructor for code that builds the message itself; there is no presence check.
     */
    public PullToRefreshSidebar(boolean enabled2) {
        this.enabled = enabled2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PullToRefreshSidebar) && this.enabled == ((PullToRefreshSidebar) other).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PullToRefreshSidebar(enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Returns the shared PullToRefreshSidebarSerializer instance for PullToRefreshSidebar values.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class PullToRefreshSidebarCompanion {
    public final KSerializer<PullToRefreshSidebar> serializer() {
        return PullToRefreshSidebarSerializer.INSTANCE;
    }
}

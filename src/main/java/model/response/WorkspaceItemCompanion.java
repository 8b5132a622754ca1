/*
 * Delegates to WorkspaceItem's own companion, so both accessors give the same serializer.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class WorkspaceItemCompanion {

    public final KSerializer<WorkspaceItem> serializer() {
        return WorkspaceItem.Companion.serializer();
    }
}

/*
 * Companion accessor returning the shared DashboardOrderResponseItemSerializer for
 * DashboardOrderResponseItem values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class DashboardOrderResponseItemCompanion {

    public final KSerializer<DashboardOrderResponseItem> serializer() {
        return DashboardOrderResponseItemSerializer.INSTANCE;
    }
}

/*
 * Hands out AppTimelineData's serializer by delegating to the serializer() of its Companion.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class AppTimelineDataCompanion {
    public final KSerializer<AppTimelineData> serializer() {
        return AppTimelineData.Companion.serializer();
    }
}

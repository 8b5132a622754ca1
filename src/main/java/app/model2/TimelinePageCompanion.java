/*
 * Hands out the shared TimelinePageSerializer object for TimelinePage values.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class TimelinePageCompanion {
    public final KSerializer<TimelinePage> serializer() {
        return TimelinePageSerializer.INSTANCE;
    }
}

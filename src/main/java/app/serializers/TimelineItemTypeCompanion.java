/*
 * Takes the serializer from TimelineItemType's own Companion, rather than an INSTANCE field as the
 * neighbouring companions do.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

import kotlinx.serialization.KSerializer;

public final class TimelineItemTypeCompanion {
    public final KSerializer<TimelineItemType> serializer() {
        return TimelineItemType.Companion.serializer();
    }
}

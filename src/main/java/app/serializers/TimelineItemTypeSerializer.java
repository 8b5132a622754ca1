package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

import kotlinx.serialization.KSerializer;

/**
 * Reads the serializer through a lazy delegate, so it is built on first access and reused after.
 */
public final class TimelineItemTypeSerializer {
    public final KSerializer<TimelineItemType> serializer() {
        // The raw cast is unchecked; a wrong type in the delegate would surface only where the
        // result is used.
        return TimelineItemType.Companion.serializer();
    }
}

/*
 * Returns the shared TimeoffContentSerializer instance; each call reads its static INSTANCE field,
 * creating no new serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TimeoffContent;

import kotlinx.serialization.KSerializer;

public final class TimeoffContentCompanion {
    public final KSerializer<TimeoffContent> serializer() {
        return TimeoffContentSerializer.INSTANCE;
    }
}

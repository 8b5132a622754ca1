/*
 * Returns the shared TimelineLikeResponseSerializer instance; each call reads its static INSTANCE
 * field and builds nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TimelineLikeResponse;

import kotlinx.serialization.KSerializer;

public final class TimelineLikeResponseCompanion {
    public final KSerializer<TimelineLikeResponse> serializer() {
        return TimelineLikeResponseSerializer.INSTANCE;
    }
}

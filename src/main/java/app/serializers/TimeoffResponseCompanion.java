/*
 * Hands out the shared TimeoffResponseSerializer instance; every call returns the object in its
 * static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TimeoffResponse;

import kotlinx.serialization.KSerializer;

public final class TimeoffResponseCompanion {
    public final KSerializer<TimeoffResponse> serializer() {
        return TimeoffResponseSerializer.INSTANCE;
    }
}

/*
 * Hands out the shared ParticipantsLimitSerializer instance; every call returns the object in its
 * static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit;

import kotlinx.serialization.KSerializer;

public final class ParticipantsLimitCompanion {
    public final KSerializer<ParticipantsLimit> serializer() {
        return ParticipantsLimitSerializer.INSTANCE;
    }
}

/*
 * Returns the shared ParticipationPermissionSerializer instance for ParticipationPermission; each
 * call reads the same static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ParticipationPermission;

import kotlinx.serialization.KSerializer;

public final class ParticipationPermissionCompanion {
    public final KSerializer<ParticipationPermission> serializer() {
        return ParticipationPermissionSerializer.INSTANCE;
    }
}

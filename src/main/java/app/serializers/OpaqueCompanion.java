/*
 * Returns the KSerializer for NestedUser, taken from ChannelNestedUserSerializer.INSTANCE.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class OpaqueCompanion {
    public final KSerializer<NestedUser> serializer() {
        return ChannelNestedUserSerializer.INSTANCE;
    }
}

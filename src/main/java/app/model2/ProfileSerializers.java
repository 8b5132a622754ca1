/*
 * Exposes Profile's serializer() accessor, returning the single ProfileSerializer instance.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializers {
    public final KSerializer<Profile> serializer() {
        return ProfileSerializer.INSTANCE;
    }
}

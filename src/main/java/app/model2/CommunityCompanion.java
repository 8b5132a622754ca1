/*
 * Hands out Community's serializer: every call returns the CommunitySerializer.INSTANCE object.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class CommunityCompanion {
    public final KSerializer<Community> serializer() {
        return CommunitySerializer.INSTANCE;
    }
}

/*
 * Returns the shared ShowProfileSerializer instance for ShowProfile values.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class ShowProfileCompanion {
    public final KSerializer<ShowProfile> serializer() {
        return ShowProfileSerializer.INSTANCE;
    }
}

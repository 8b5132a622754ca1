/*
 * Returns the shared TargetSerializer singleton for Target values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class TargetCompanion {

    public final KSerializer<Target> serializer() {
        return TargetSerializer.INSTANCE;
    }
}

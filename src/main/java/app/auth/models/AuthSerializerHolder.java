/*
 * Hands out the shared TransitionSerializer instance for Transition values.
 */
package app.auth.models;

import kotlinx.serialization.KSerializer;

public final class AuthSerializerHolder {
    public final KSerializer<Transition> serializer() {
        return TransitionSerializer.INSTANCE;
    }
}

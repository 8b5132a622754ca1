/*
 * Returns the shared UserDetailsSerializer singleton for UserDetails values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class UserDetailsCompanion {

    public final KSerializer<UserDetails> serializer() {
        return UserDetailsSerializer.INSTANCE;
    }
}

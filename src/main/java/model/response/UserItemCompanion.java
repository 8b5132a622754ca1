/*
 * Returns the shared UserItemSerializer singleton for UserItem values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class UserItemCompanion {

    public final KSerializer<UserItem> serializer() {
        return UserItemSerializer.INSTANCE;
    }
}

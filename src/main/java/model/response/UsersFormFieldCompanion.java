/*
 * Returns the shared UsersFormFieldSerializer singleton for UsersFormField values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class UsersFormFieldCompanion {

    public final KSerializer<UsersFormField> serializer() {
        return UsersFormFieldSerializer.INSTANCE;
    }
}

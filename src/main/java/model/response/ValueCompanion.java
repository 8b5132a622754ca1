/*
 * Returns the shared ValueSerializer singleton for Value objects.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class ValueCompanion {

    public final KSerializer<Value> serializer() {
        return ValueSerializer.INSTANCE;
    }
}

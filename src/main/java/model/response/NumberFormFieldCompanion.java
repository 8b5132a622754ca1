/*
 * Companion accessor returning the shared NumberFormFieldSerializer for NumberFormField.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class NumberFormFieldCompanion {

    public final KSerializer<NumberFormField> serializer() {
        return NumberFormFieldSerializer.INSTANCE;
    }
}

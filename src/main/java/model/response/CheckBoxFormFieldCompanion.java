/*
 * Companion accessor that returns the shared CheckBoxFormFieldSerializer for CheckBoxFormField.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class CheckBoxFormFieldCompanion {

    public final KSerializer<CheckBoxFormField> serializer() {
        return CheckBoxFormFieldSerializer.INSTANCE;
    }
}

/*
 * Returns the FormFieldBase serializer, creating it on first use through the shared lazy.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class FormFieldBaseCompanion {

    public final KSerializer<FormFieldBase> serializer() {
        return (KSerializer) FormFieldBase.lazySerializer.getValue();
    }
}

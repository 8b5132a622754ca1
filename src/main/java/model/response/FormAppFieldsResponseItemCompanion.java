/*
 * Companion accessor returning the shared FormAppFieldsResponseItemSerializer for
 * FormAppFieldsResponseItem values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class FormAppFieldsResponseItemCompanion {

    public final KSerializer<FormAppFieldsResponseItem> serializer() {
        return FormAppFieldsResponseItemSerializer.INSTANCE;
    }
}

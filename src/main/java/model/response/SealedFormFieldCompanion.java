/*
 * Returns one shared serializer object for sealed form field values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class SealedFormFieldCompanion {

    public final KSerializer<SealedFormField> serializer() {
        return serializers.SealedFormFieldSerializer.INSTANCE;
    }
}

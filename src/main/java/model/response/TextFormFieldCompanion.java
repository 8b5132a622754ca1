/*
 * Returns the shared TextFormFieldSerializer instance for TextFormField values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class TextFormFieldCompanion {

    public final KSerializer<TextFormField> serializer() {
        return TextFormFieldSerializer.instance;
    }
}

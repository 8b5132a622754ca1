/*
 * Returns AttachmentStorage2's lazily held serializer, which is built on the first call.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class FormFieldSerializerHolder {

    public final KSerializer<AttachmentStorage2> serializer() {
        return (KSerializer) AttachmentStorage2.lazySerializer.getValue();
    }
}

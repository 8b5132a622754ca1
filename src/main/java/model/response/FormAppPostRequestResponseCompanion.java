/*
 * Companion giving the FormAppPostRequestResponse serializer and, through a static getter, the
 * type's shared EMPTY instance.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class FormAppPostRequestResponseCompanion {

    public final KSerializer<FormAppPostRequestResponse> serializer() {
        return FormAppPostRequestResponseSerializer.INSTANCE;
    }

    public static FormAppPostRequestResponse getEmpty() {
        return FormAppPostRequestResponse.EMPTY;
    }
}

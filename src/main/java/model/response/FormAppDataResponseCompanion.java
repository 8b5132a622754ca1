/*
 * Companion accessor returning the shared FormAppDataResponseSerializer for FormAppDataResponse.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class FormAppDataResponseCompanion {

    public final KSerializer<FormAppDataResponse> serializer() {
        return FormAppDataResponseSerializer.instance;
    }
}

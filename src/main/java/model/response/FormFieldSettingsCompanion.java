/*
 * Companion accessor returning the shared FormFieldSettingsSerializer for FormFieldSettings.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class FormFieldSettingsCompanion {

    public final KSerializer<FormFieldSettings> serializer() {
        return FormFieldSettingsSerializer.INSTANCE;
    }
}

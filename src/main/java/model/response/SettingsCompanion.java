/*
 * Returns the shared SettingsSerializer singleton for Settings values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {

    public final KSerializer<Settings> serializer() {
        return SettingsSerializer.INSTANCE;
    }
}

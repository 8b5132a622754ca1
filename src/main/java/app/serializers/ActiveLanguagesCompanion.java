/*
 * Supplies the kotlinx.serialization KSerializer for ActiveLanguages: serializer() returns
 * ActiveLanguagesSerializer.INSTANCE and creates nothing new.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ActiveLanguages;

import kotlinx.serialization.KSerializer;

public final class ActiveLanguagesCompanion {
    public final KSerializer<ActiveLanguages> serializer() {
        return ActiveLanguagesSerializer.INSTANCE;
    }
}

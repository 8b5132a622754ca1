/*
 * Provides LanguageSerializer INSTANCE as the KSerializer through which Language values are
 * encoded and decoded.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.Language;

import kotlinx.serialization.KSerializer;

public final class LanguageSerializers {

    public final KSerializer<Language> serializer() {
        return LanguageSerializer.INSTANCE;
    }
}

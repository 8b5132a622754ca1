/*
 * Returns LanguageMappingSerializer INSTANCE, typed as KSerializer, for converting LanguageMapping
 * values to and from serialized form.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LanguageMapping;

import kotlinx.serialization.KSerializer;

public final class LanguageMappingSerializers {

    public final KSerializer<LanguageMapping> serializer() {
        return LanguageMappingSerializer.INSTANCE;
    }
}

/*
 * Returns LanguagesResponseSerializer INSTANCE as the KSerializer for the LanguagesResponse type,
 * distinct from the Language serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.LanguagesResponse;

import kotlinx.serialization.KSerializer;

public final class LanguagesResponseSerializers {

    public final KSerializer<LanguagesResponse> serializer() {
        return LanguagesResponseSerializer.INSTANCE;
    }
}

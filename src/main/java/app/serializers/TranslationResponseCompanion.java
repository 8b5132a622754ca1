/*
 * Returns the shared TranslationResponseSerializer instance for TranslationResponse; each call
 * reads the same static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.TranslationResponse;

import kotlinx.serialization.KSerializer;

public final class TranslationResponseCompanion {
    public final KSerializer<TranslationResponse> serializer() {
        return TranslationResponseSerializer.INSTANCE;
    }
}

/*
 * Provides SuggestionResponseSerializer INSTANCE as the KSerializer used for reading and writing
 * SuggestionResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SuggestionResponse;

import kotlinx.serialization.KSerializer;

public final class SuggestionResponseSerializers {

    public final KSerializer<SuggestionResponse> serializer() {
        return SuggestionResponseSerializer.INSTANCE;
    }
}

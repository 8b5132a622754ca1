/*
 * Gives callers a serializer() accessor for ContentBlockDataResponse by forwarding to the
 * serializer exposed on that class's Companion.
 */
package app.model2;

import com.quaranix.messenger.android.io.persistence.data.ContentBlockDataResponse;

import kotlinx.serialization.KSerializer;

public final class ContentBlockDataResponseSerializers {
    public final KSerializer<ContentBlockDataResponse> serializer() {
        return ContentBlockDataResponse.Companion.serializer();
    }
}

/*
 * Returns UnseenOrUnClickedResponseSerializer INSTANCE as the KSerializer for reading and writing
 * UnseenOrUnClickedResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.UnseenOrUnClickedResponse;

import kotlinx.serialization.KSerializer;

public final class UnseenOrUnClickedResponseSerializers {

    public final KSerializer<UnseenOrUnClickedResponse> serializer() {
        return UnseenOrUnClickedResponseSerializer.INSTANCE;
    }
}

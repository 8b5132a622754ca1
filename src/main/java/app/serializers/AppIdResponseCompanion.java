/*
 * Hands out the KSerializer for AppIdResponse: serializer() returns
 * AppIdResponseSerializer.INSTANCE rather than building a serializer per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.AppIdResponse;

import kotlinx.serialization.KSerializer;

public final class AppIdResponseCompanion {
    public final KSerializer<AppIdResponse> serializer() {
        return AppIdResponseSerializer.INSTANCE;
    }
}

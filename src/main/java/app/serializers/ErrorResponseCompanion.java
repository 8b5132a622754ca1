/*
 * Provides ErrorResponse's KSerializer: serializer() returns ErrorResponseSerializer.INSTANCE, so
 * decoding an ErrorResponse reuses that instance on each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ErrorResponse;

import kotlinx.serialization.KSerializer;

public final class ErrorResponseCompanion {
    public final KSerializer<ErrorResponse> serializer() {
        return ErrorResponseSerializer.INSTANCE;
    }
}

/*
 * Supplies ForbiddenErrorResponse's KSerializer: serializer() returns
 * ForbiddenErrorResponseSerializer.INSTANCE, a different serializer from the one used for the poll
 * widget's forbidden response.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse;

import kotlinx.serialization.KSerializer;

public final class ForbiddenErrorResponseCompanion {
    public final KSerializer<ForbiddenErrorResponse> serializer() {
        return ForbiddenErrorResponseSerializer.INSTANCE;
    }
}

package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ErrorResponse;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the single ErrorResponseSerializer instance for every caller.
 */
public final class ErrorResponseSerializer2 {
    public final KSerializer<ErrorResponse> serializer() {
        return ReactionDao.INSTANCE;
    }
}

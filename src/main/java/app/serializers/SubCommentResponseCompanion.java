/*
 * Hands out the shared SubCommentResponseSerializer instance; every call returns the object in its
 * static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SubCommentResponse;

import kotlinx.serialization.KSerializer;

public final class SubCommentResponseCompanion {
    public final KSerializer<SubCommentResponse> serializer() {
        return SubCommentResponseSerializer.INSTANCE;
    }
}

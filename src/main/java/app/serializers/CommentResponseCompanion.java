/*
 * Supplies the kotlinx KSerializer for CommentResponse by returning the object held in
 * CommentResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.CommentResponse;

import kotlinx.serialization.KSerializer;

public final class CommentResponseCompanion {
    public final KSerializer<CommentResponse> serializer() {
        return CommentResponseSerializer.INSTANCE;
    }
}

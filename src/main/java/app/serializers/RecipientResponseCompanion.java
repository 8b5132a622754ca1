/*
 * Supplies the kotlinx KSerializer for RecipientResponse by returning the object held in
 * RecipientResponseSerializer.INSTANCE.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.RecipientResponse;

import kotlinx.serialization.KSerializer;

public final class RecipientResponseCompanion {
    public final KSerializer<RecipientResponse> serializer() {
        return RecipientResponseSerializer.INSTANCE;
    }
}

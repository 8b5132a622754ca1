/*
 * Hands out the shared SharingRecipientResponseSerializer instance; every call returns the object
 * held in its static INSTANCE field.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.SharingRecipientResponse;

import kotlinx.serialization.KSerializer;

public final class SharingRecipientResponseCompanion {
    public final KSerializer<SharingRecipientResponse> serializer() {
        return SharingRecipientResponseSerializer.INSTANCE;
    }
}

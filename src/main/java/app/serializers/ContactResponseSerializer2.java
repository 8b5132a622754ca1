package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ContactResponse;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ContactResponse serializer singleton on each call.
 */
public final class ContactResponseSerializer2 {
    public final KSerializer<ContactResponse> serializer() {
        return ContactResponseSerializer.INSTANCE;
    }
}

/*
 * Provides the kotlinx.serialization KSerializer for ContactResponse: serializer() returns
 * ContactResponseSerializer.INSTANCE instead of constructing one per call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ContactResponse;

import kotlinx.serialization.KSerializer;

public final class ContactResponseCompanion {
    public final KSerializer<ContactResponse> serializer() {
        return ContactResponseSerializer.INSTANCE;
    }
}

/*
 * Supplies the kotlinx.serialization KSerializer for ExternalFileMetaDataResponse: serializer()
 * returns ExternalFileMetaDataResponseSerializer.INSTANCE instead of building a new serializer on
 * each call.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.ExternalFileMetaDataResponse;

import kotlinx.serialization.KSerializer;

public final class ExternalFileMetaDataResponseCompanion {
    public final KSerializer<ExternalFileMetaDataResponse> serializer() {
        return ExternalFileMetaDataResponseSerializer.INSTANCE;
    }
}

/*
 * Supplies UploadResponseSerializer INSTANCE as the KSerializer for encoding and decoding
 * UploadResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.UploadResponse;

import kotlinx.serialization.KSerializer;

public final class UploadResponseSerializers {

    public final KSerializer<UploadResponse> serializer() {
        return UploadResponseSerializer.INSTANCE;
    }
}

/*
 * Returns FileParentResponseSerializer INSTANCE as the KSerializer used for encoding and decoding
 * FileParentResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FileParentResponse;

import kotlinx.serialization.KSerializer;

public final class FileParentResponseSerializers {

    public final KSerializer<FileParentResponse> serializer() {
        return FileParentResponseSerializer.INSTANCE;
    }
}

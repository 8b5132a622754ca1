/*
 * Hands out FileMetaDataResponseSerializer INSTANCE as the KSerializer for converting
 * FileMetaDataResponse values to and from serialized form.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FileMetaDataResponse;

import kotlinx.serialization.KSerializer;

public final class FileMetaDataResponseSerializers {

    public final KSerializer<FileMetaDataResponse> serializer() {
        return FileMetaDataResponseSerializer.INSTANCE;
    }
}

/*
 * Supplies FileResponseSerializer INSTANCE, typed as KSerializer, for reading and writing
 * FileResponse values.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FileResponse;

import kotlinx.serialization.KSerializer;

public final class FileResponseSerializers {

    public final KSerializer<FileResponse> serializer() {
        return FileResponseSerializer.INSTANCE;
    }
}

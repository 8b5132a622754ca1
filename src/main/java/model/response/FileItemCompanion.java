/*
 * Returns the shared FileItemSerializer singleton for FileItem values.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class FileItemCompanion {

    public final KSerializer<FileItem> serializer() {
        return FileItemSerializer.INSTANCE;
    }
}

/*
 * Provides a serializer() accessor for FileDetails that forwards to the serializer on FileDetails'
 * own Companion.
 */
package app.model2;

import com.quaranix.messenger.android.io.persistence.data.FileDetails;

import kotlinx.serialization.KSerializer;

public final class FileDetailsSerializers {
    public final KSerializer<FileDetails> serializer() {
        return FileDetails.Companion.serializer();
    }
}

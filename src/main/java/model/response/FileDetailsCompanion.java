/*
 * Forwards to FileDetails2's own companion to obtain its serializer.
 */
package model.response;

import kotlinx.serialization.KSerializer;

public final class FileDetailsCompanion {

    public final KSerializer<FileDetails2> serializer() {
        return FileDetails2.Companion.serializer();
    }
}

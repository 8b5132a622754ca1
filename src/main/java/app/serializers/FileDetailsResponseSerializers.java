/*
 * Returns FileDetailsResponseSerializer INSTANCE as a typed KSerializer for FileDetailsResponse,
 * keeping no state of its own.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse;

import kotlinx.serialization.KSerializer;

public final class FileDetailsResponseSerializers {

    public final KSerializer<FileDetailsResponse> serializer() {
        return FileDetailsResponseSerializer.INSTANCE;
    }
}

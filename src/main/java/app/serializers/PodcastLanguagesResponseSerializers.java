/*
 * Returns the serializer exposed by PodcastLanguagesResponse's companion object, not the
 * LanguagesResponseSerializer INSTANCE used for LanguagesResponse.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse;

import kotlinx.serialization.KSerializer;

public final class PodcastLanguagesResponseSerializers {

    public final KSerializer<PodcastLanguagesResponse> serializer() {
        return PodcastLanguagesResponse.Companion.serializer();
    }
}

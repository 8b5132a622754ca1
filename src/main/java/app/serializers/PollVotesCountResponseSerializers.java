/*
 * Gets the PollVotesCountResponse serializer from the type's companion object instead of a
 * standalone serializer singleton.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PollVotesCountResponse;

import kotlinx.serialization.KSerializer;

public final class PollVotesCountResponseSerializers {

    public final KSerializer<PollVotesCountResponse> serializer() {
        return PollVotesCountResponse.Companion.serializer();
    }
}

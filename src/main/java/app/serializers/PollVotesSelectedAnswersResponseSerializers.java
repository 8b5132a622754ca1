/*
 * Returns PollVotesSelectedAnswersResponseSerializer INSTANCE as the KSerializer for
 * PollVotesSelectedAnswersResponse, a standalone object unlike the vote-count companion
 * serializer.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.PollVotesSelectedAnswersResponse;

import kotlinx.serialization.KSerializer;

public final class PollVotesSelectedAnswersResponseSerializers {

    public final KSerializer<PollVotesSelectedAnswersResponse> serializer() {
        return PollVotesSelectedAnswersResponseSerializer.INSTANCE;
    }
}

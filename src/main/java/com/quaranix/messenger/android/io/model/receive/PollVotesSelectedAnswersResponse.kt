/*
 * Pairs a selected answer's id with its poll option id, decodable with kotlinx.serialization and
 * also passable as a java.io.Serializable.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PollVotesSelectedAnswersResponse(
    var id: String,
    var optionId: String,
) : java.io.Serializable {
    companion object {
        /**
         * EMPTY sets both ids to empty strings.
         */
        val EMPTY = PollVotesSelectedAnswersResponse("", "")
    }
}

/*
 * Holds the vote count for one poll option, decodable with kotlinx.serialization and also passable
 * as a java.io.Serializable.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PollVotesCountResponse(
    var count: Int = 0,
    var optionId: String,
) : java.io.Serializable {
    companion object {
        /**
         * EMPTY pairs a zero count with an empty option id.
         */
        val EMPTY = PollVotesCountResponse(0, "")
    }
}

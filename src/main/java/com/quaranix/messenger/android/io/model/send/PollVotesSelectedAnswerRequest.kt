/*
 * Holds the option ID of a chosen poll answer, serializable both with kotlinx.serialization and
 * Java serialization.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PollVotesSelectedAnswerRequest(
    var optionId: String,
) : java.io.Serializable {
    companion object {
        val EMPTY = PollVotesSelectedAnswerRequest("")
    }
}

/*
 * Decodes a poll's vote counts per answer, then derives the total and a one-decimal percentage
 * string for each answer.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import java.util.Locale

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PollDataResponse(
    val currentUserIndex: Int? = null,
    val answers: Map<String, Int> = mapOf()
) {

    fun getTotalVotes() = answers.values.sum()

    fun getVotePercentages(): Map<String, String> {
        // With zero votes the division would be by zero, so each answer gets 0.0% instead.
        if (getTotalVotes() == 0) {
            return answers.mapValues { "0.0%" }
        }
        // Counts 1 and 2 give a total of 3, so 33.3% and 66.7%; Locale.US keeps the decimal point
        // a dot.
        return answers.mapValues { entry ->
            String.format(Locale.US, "%.1f%%", (entry.value.toFloat() / getTotalVotes()) * 100)
        }
    }
}

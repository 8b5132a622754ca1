package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import app.model2.PollAnswer

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PollWidgetOptionResponse(
    val id: Int,
    val answer: String
) {
    /** The answer's text, under the name that the poll form's analytics read. */
    val name: String get() = answer

    /**
     * The numeric option id becomes a string, and the new answer starts with 0, false and null.
     */
    fun toPollAnswer(widgetId: String): PollAnswer = PollAnswer(
        id.toString(),
        widgetId,
        answer,
        0,
        false,
        null
    )
}

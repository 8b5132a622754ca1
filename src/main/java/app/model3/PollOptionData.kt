package app.model3

import kotlinx.serialization.Serializable

/**
 * One answer of a poll as a new poll item carries it in its data's options (the server numbers them as it lists
 * them back: PollWidgetOptionResponse's id and answer).
 */
@Serializable
data class PollOptionData(
    val answer: String
)

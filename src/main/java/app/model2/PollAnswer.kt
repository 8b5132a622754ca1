/*
 * Poll option answer for a widget; vote count, selection and vote id may be null.
 */
package app.model2

data class PollAnswer(
    val optionId: String,
    val widgetId: String,
    val answer: String,
    val voteCount: Int?,
    val selected: Boolean?,
    val voteId: String?,
)

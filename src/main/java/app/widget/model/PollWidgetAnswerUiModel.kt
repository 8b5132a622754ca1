package app.widget.model

import app.model2.PollAnswer as PollWidgetItem

/**
 * totalAnswers is stored separately, so it is not derived from or checked against pollAnswer.
 */
data class PollWidgetAnswerUiModel(
    val totalAnswers: Int,
    val voteLimitReached: Boolean,
    val pollAnswer: List<PollWidgetItem>
) : WidgetContent()

/** The name that the widget repository builds the poll's content under. */
typealias PollWidgetUiModel = PollWidgetAnswerUiModel

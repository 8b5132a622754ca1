package app.widget.model

/**
 * totalAnswers is stored separately, so it is not derived from or checked against pollAnswer.
 */
data class PollWidgetAnswerUiModel(
    val totalAnswers: Int,
    val voteLimitReached: Boolean,
    val pollAnswer: List<PollWidgetItem>
) : WidgetContent()

package app.fileDetails.poll

/**
 * What the screen showing a poll widget does for the widget's rows: a vote selects an option, a
 * vote taken back loads the widget again without it.
 */
interface WidgetCallbacks : OnPollVoteUpdateListener {
    /** The option [optionId] of the poll widget [widgetId] at [position] was (un)selected ([enabled]). */
    fun selectOption(widgetId: String, optionId: String, position: Int, enabled: Boolean, uiCallBack: UiCallBack)

    /** The poll widget [widgetId] at [position] is loaded again for the option [optionId] and the vote [value]. */
    fun loadWidget(widgetId: String, optionId: String, value: String?, position: Int, uiCallBack: UiCallBack)

    override fun vote(widgetId: String, optionId: String, pollId: Int, replaceVote: Boolean, onDone: () -> Unit) =
        selectOption(widgetId, optionId, pollId, replaceVote, UiCallBack { onDone() })

    override fun removeVote(widgetId: String, optionId: String, voteId: String?, pollId: Int, onDone: () -> Unit) =
        loadWidget(widgetId, optionId, voteId, pollId, UiCallBack { onDone() })
}

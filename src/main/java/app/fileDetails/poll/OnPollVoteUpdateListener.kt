package app.fileDetails.poll

/** Sends the votes cast in a poll widget's rows; [uiCallBack] runs once the widget shows the result. */
interface OnPollVoteUpdateListener {
    /** A vote for [optionId] of the poll widget [widgetId]; [enabled] when the vote ends a single-choice poll's choice. */
    fun vote(widgetId: String, optionId: String, position: Int, enabled: Boolean, uiCallBack: UiCallBack)

    /** Takes back the vote [voteId] for [optionId] of the poll widget [widgetId]. */
    fun removeVote(widgetId: String, optionId: String, voteId: String?, position: Int, uiCallBack: UiCallBack)
}

package app.fileDetails.poll

/**
 * Takes the votes of a poll widget's rows (PollAnswerCheckedListener) to the screen that shows the
 * widgets. [pollId] is the widget's position in its list; [onDone] runs once the vote is handled, so
 * that the poll's rows take the next toggle.
 */
interface OnPollVoteUpdateListener {
    /** A vote for [optionId]; [replaceVote]: a single-choice poll whose one vote moves to this option. */
    fun vote(widgetId: String, optionId: String, pollId: Int, replaceVote: Boolean, onDone: () -> Unit)

    /** Takes back the vote [voteId] for [optionId]. */
    fun removeVote(widgetId: String, optionId: String, voteId: String?, pollId: Int, onDone: () -> Unit)
}

/**
 * Run when a vote ([kind] 0) or its removal (1) has been handled: the rows of the poll take toggles
 * again.
 */
class EmitContinuation(private val viewHolder: PollAnswerViewHolder, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewHolder.processingVote.postValue(false)
    }
}

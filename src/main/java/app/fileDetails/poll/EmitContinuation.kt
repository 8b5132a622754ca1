package app.fileDetails.poll

/**
 * Unlocks a poll's answer rows once a vote ([kind] 0) or a vote taken back ([kind] 1) has been
 * handled, so the next toggle is sent.
 */
class EmitContinuation(private val viewHolder: PollAnswerViewHolder, private val kind: Int) : UiCallBack {
    override fun invoke() {
        viewHolder.processingVote.value = false
    }
}

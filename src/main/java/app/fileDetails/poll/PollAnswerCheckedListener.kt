/*
 * Turns a toggle of a poll answer's checkbox into a call on OnPollVoteUpdateListener: checking
 * calls vote, and unchecking calls removeVote with the answer's voteId. The holder's
 * processingVote flag is set to true before either call. Until something sets it back to false,
 * further toggles do nothing.
 */
package app.fileDetails.poll

import android.widget.CompoundButton
import app.model2.PollAnswer

class PollAnswerCheckedListener(
    private val viewHolder: PollAnswerViewHolder,
    private val pollVoteUpdateListener: OnPollVoteUpdateListener,
    private val pollAnswer: PollAnswer,
    private val pollId: Int,
    private val allowsMultipleAnswers: Boolean?,
    private val voteLimitReached: Boolean
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Changes are ignored while a previous vote is still being processed
        viewHolder.processingVote.value?.let { isProcessingActive ->
            if (!isProcessingActive) {
                viewHolder.processingVote.value = true
                if (isChecked) {
                    pollVoteUpdateListener.vote(
                        pollAnswer.widgetId, pollAnswer.optionId, pollId,
                        allowsMultipleAnswers == false && voteLimitReached,
                        EmitContinuation(viewHolder, 0)
                    )
                    // Returning here keeps a check from also reaching removeVote.
                    return
                }
                pollVoteUpdateListener.removeVote(
                    pollAnswer.widgetId, pollAnswer.optionId, pollAnswer.voteId, pollId,
                    EmitContinuation(viewHolder, 1)
                )
            }
        }
    }
}

/*
 * Binds each PollAnswer to a checkbox row and then attaches a PollAnswerCheckedListener. Each row
 * gets its label, vote count, progress bar, enabled state and styling. Every row gets the same
 * processingVote passed in at construction, so a vote pending on one row blocks toggles on every
 * row of the poll. The poll-wide flags are fixed in the constructor, so a change to them needs a
 * new adapter.
 */
package app.fileDetails.poll

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ViewUtils
import app.databinding.CheckItemBinding
import app.model2.PollAnswer

class PollAnswersAdapter(
    private val totalVotes: Int,
    private val answers: List<PollAnswer>,
    private val onPollVoteUpdateListener: OnPollVoteUpdateListener,
    private val isClosed: Boolean?,
    private val voteLimitReached: Boolean,
    private val showResults: Boolean?,
    private val allowsMultipleAnswers: Boolean?,
    private val pollId: Int,
    private val processingVote: MutableLiveData<Boolean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PollAnswerViewHolder.
        val pollAnswerViewHolder = holder as PollAnswerViewHolder
        val pollAnswer = answers[position]
        val pollVoteUpdateListener = onPollVoteUpdateListener
        val binding = pollAnswerViewHolder.binding
        val labelText = binding.labelText
        val checkBox = binding.checkBox
        val root = binding.root

        val answerText = pollAnswer.answer
        val selected = pollAnswer.selected
        labelText.setText(answerText)
        val voteCount = pollAnswer.voteCount
        binding.detailText.setText(voteCount.toString())
        // The count is set on every bind but shown only when showResults is true; null hides it.
        ViewUtils.setVisible(binding.detailText, showResults == true)

        val progressBar = binding.progressBar
        // With results shown, the bar is voteCount out of totalVotes, so 3 of 10 fills 30%.
        // Otherwise a selected answer shows a full 100 of 100 and the others show 0.
        val progress = if (showResults == true) {
            voteCount?.toInt() ?: 0
        } else if (selected == true) {
            100
        } else {
            0
        }
        progressBar.progress = progress
        progressBar.max = if (showResults == true) totalVotes else 100

        var skipVote = false
        // && binds tighter than ||. A closed poll disables every row. In a multi-answer poll whose
        // limit is reached, only the unselected rows are disabled, so selected ones can still be
        // unchecked.
        if (isClosed == true || selected == false && voteLimitReached && allowsMultipleAnswers == true) {
            skipVote = true
        }

        // Rows that stay enabled and whose selected is not false get the first tint at 0.1 alpha
        // and the first background; all other rows get the second tint and background.
        if (!skipVote && selected != false) {
            progressBar.progressTintList = ColorStateList.valueOf(root.context.getColor(2131099675))
            progressBar.alpha = 0.1f
            root.background = root.context.getDrawable(2131230847)
        } else {
            progressBar.progressTintList = ColorStateList.valueOf(root.context.getColor(2131100533))
            root.background = root.context.getDrawable(2131230846)
        }

        // Multi-answer polls get one button drawable; all others, including a null flag, get the
        // other.
        if (allowsMultipleAnswers == true) {
            checkBox.setButtonDrawable(root.context.getDrawable(2131230883))
        } else {
            checkBox.setButtonDrawable(root.context.getDrawable(2131230878))
        }
        checkBox.isEnabled = !skipVote
        // Clearing the old listener and setting the check state before adding the new listener
        // keeps a recycled row's old listener from voting.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = selected == true
        checkBox.setOnCheckedChangeListener(
            PollAnswerCheckedListener(
                pollAnswerViewHolder,
                pollVoteUpdateListener,
                pollAnswer,
                pollId,
                allowsMultipleAnswers,
                voteLimitReached
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CheckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return PollAnswerViewHolder(binding, processingVote)
    }
}

/*
 * Holds an answer row's binding and the poll-wide processingVote flag that
 * PollAnswerCheckedListener reads and sets.
 */
package app.fileDetails.poll

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckItemBinding

class PollAnswerViewHolder(
    val binding: CheckItemBinding,
    val processingVote: MutableLiveData<Boolean>
) : RecyclerView.ViewHolder(binding.root)

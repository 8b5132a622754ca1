package app.chat2

import androidx.lifecycle.Observer
import androidx.lifecycle.toLiveData
import app.model2.Channel
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.launch

/**
 * Kind 0 looks up the position of the observed channel's last message and observes it with a kind 1 observer;
 * kind 1 scrolls to the result.
 */
class ChannelObserver(
    private val target: Any?,
    private val host: FloatingChannelBehavior,
    private val scrollTarget: MessageScrollTarget,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as AttachmentViewModel
                // The observed channel (AttachmentViewModel.channelState) is looked up by its last message's id;
                // a channel without one has no message to mark, as kind 1 scrolls for no null id.
                val text = (value as Channel?)?.message ?: return
                val channelId = host.channelId
                val position = viewModel.repository.findMessagePosition(channelId, text)
                val scheduler = viewModel.scheduler

                position
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .toLiveData()
                    .observe(host.owner, ChannelObserver(text, host, scrollTarget, 1))
            }
            else -> {
                val id = target as String?
                val timestamp = value as Int

                // Scrolls only for a non-null id, and only when the host is not resumed, a minimum
                // position is already set, or the value is negative.
                if (id != null &&
                    (!host.resumed || host.minPosition != -1 || timestamp < 0)
                ) {
                    // A value of -1 clears minPosition to -1; any other value moves the previous
                    // maxPosition into minPosition.
                    host.minPosition =
                        if (timestamp != -1) host.maxPosition else -1
                    host.maxPosition = timestamp
                    // Cancels any running scroll so only the newest one runs.
                    host.job?.cancel()
                    host.job = host.owner.launch(
                        block = { MessageListScrollAction(host, scrollTarget).run() }
                    )
                }
            }
        }
    }
}

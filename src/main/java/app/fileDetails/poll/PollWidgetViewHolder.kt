/*
 * Binds a poll widget item from its PollWidgetSettings: question, description, closed and
 * anonymous badges, and the max-answers note. When the model is a PollWidgetAnswerUiModel, it also
 * binds a fresh PollAnswersAdapter for the answers. The holder owns one processingVote flag, hands
 * it to every adapter it builds, and observes it with a single observer. Links tapped in text
 * arrive through onText and are opened by the DeepLinkRouter.
 */
package app.fileDetails.poll

import androidx.lifecycle.MutableLiveData
import app.callbacks.ObserverAdapter
import app.callbacks.TextCallback
import app.chat.ui.ViewUtils
import app.databinding.WikiHeaderBinding as PollWidgetBinding
import app.deeplink.DeepLinkRouter
import app.dispatch3.DispatchingLambda
import app.feed.widget.WidgetViewHolder
import app.model2.PollWidgetSettings
import app.recycler.EdgeSpacingItemDecoration
import app.widget.model.PollWidgetAnswerUiModel
import app.widget.model.WidgetItem
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import io.noties.markwon.Markwon

class PollWidgetViewHolder(
    binding: PollWidgetBinding,
    markwon: Markwon,
    private val urlNavigator: DeepLinkRouter,
    private val spacingItemDecoration: EdgeSpacingItemDecoration,
    private val onPollVoteUpdateListener: OnPollVoteUpdateListener
) : WidgetViewHolder(binding) , TextCallback {

    private val processingVote: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * This is kept as one instance so the remove call in bind finds the observer added by the
     * previous bind.
     */
    private val processingVoteObserver = ObserverAdapter(DispatchingLambda(this, 14), '\u0000')

    override fun onText(url: String) {
        urlNavigator.openUrl(url)
    }

    override fun bind(item: WidgetItem, i: Int) {
        val pollWidgetSettings = item.settings as PollWidgetSettings
        val binding = this.binding as PollWidgetBinding

        val titleView = binding.title
        titleView.setText(pollWidgetSettings.question)

        val descriptionView = binding.description
        descriptionView.setText(pollWidgetSettings.description)

        ViewUtils.showIfNotEmpty(titleView, pollWidgetSettings.question)
        ViewUtils.showIfNotEmpty(descriptionView, pollWidgetSettings.description)

        // Comparing with TRUE makes a null flag count as false.
        ViewUtils.setVisible(binding.pollClosed, java.lang.Boolean.TRUE == pollWidgetSettings.closed)
        ViewUtils.setVisible(binding.anonymous, java.lang.Boolean.TRUE == pollWidgetSettings.anonymous)

        val maxVotesView = binding.maxVotes
        // The note is shown only when maxAnswers is above 1, so 3 shows it while 1 or null hides
        // it; the text is formatted either way.
        ViewUtils.setVisible(maxVotesView, pollWidgetSettings.maxAnswers?.let { it.toInt() > 1 } == true)
        maxVotesView.setText(binding.root.getResources().getString(2131952849, pollWidgetSettings.maxAnswers))

        val widgetModel = item.model
        if (widgetModel is PollWidgetAnswerUiModel) {
            val recyclerView = binding.recyclerView
            recyclerView.setLayoutManager(NonScrollingLinearLayoutManager(binding.root.getContext()))
            // Removing before adding keeps repeated binds of a recycled holder from stacking the
            // same decoration.
            recyclerView.removeItemDecoration(spacingItemDecoration)
            recyclerView.addItemDecoration(spacingItemDecoration)
            // A new adapter is built on each bind, and the bind argument i goes in as pollId. The
            // multi-answer flag is null when maxAnswers is null. The adapter treats that as not
            // multi-answer, and the listener treats it as not single-answer.
            val adapter = PollAnswersAdapter(
                widgetModel.totalAnswers,
                widgetModel.pollAnswer,
                onPollVoteUpdateListener,
                pollWidgetSettings.closed,
                widgetModel.voteLimitReached,
                pollWidgetSettings.showResults,
                pollWidgetSettings.maxAnswers?.let { it.toInt() > 1 },
                i,
                processingVote
            )
            recyclerView.setAdapter(adapter)
        }

        // observeForever has no lifecycle; the single observer is re-registered on each bind.
        processingVote.removeObserver(processingVoteObserver)
        processingVote.observeForever(processingVoteObserver)
    }
}

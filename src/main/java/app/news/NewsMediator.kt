package app.news

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.likes.FunctionObserver
import app.model2.News
import app.model2.Sender
import kotlinx.coroutines.launch

/** The article screen's mediator of sender and article, under the name the view model creates it by. */
typealias NewsDetailMediator = NewsMediator

/** A message of the article screen's event channel (a closed poll's, NewsDetailTransformer). */
typealias NavItem = String

class NewsMediator(
    @JvmField val viewModel: NewsDetailViewModel
) : MediatorLiveData<Any?>() {

    @JvmField var currentDetails: Sender? = null

    @JvmField var currentArticle: News? = null

    /**
     * Registers both sources so the mediator is updated when either the navigation event or the
     * article detail changes.
     */
    init {
        addSource(viewModel.navigationEvent, FunctionObserver(11, SelectionObserver(this, 0)))
        addSource(viewModel.articleDetail, FunctionObserver(11, SelectionObserver(this, 1)))
        // The view event is tracked once, only when both the sender details and a News article are
        // already present at init; otherwise nothing is recorded.
        viewModel.viewModelScope.launch {
            val details = viewModel.navigationEvent.getValue() ?: return@launch
            val article = viewModel.articleDetail.getValue()?.value ?: return@launch
            viewModel.analyticsManager.track(
                // The article carries no visibility, so one event name serves public and internal articles.
                name = "blog_post_viewed",
                source = "blog",
                id = article.id,
                context = article.senderId,
                contextName = details.typeName
            )
        }
        // The listener is set only when the playback service already exists at init.
        viewModel.mediaPlaybackServiceStarter.service?.let {
            it.setListener(viewModel)
        }
    }
}

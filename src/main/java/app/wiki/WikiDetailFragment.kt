package app.wiki

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.ViewBindingDelegate
import app.binding.viewBinding
import app.callbacks.TextCallback
import app.deeplink.FeatureFlags
import app.di.FeatureFactory
import app.dialogs.DialogHelper
import app.feed.widget.WidgetAdapter
import app.fileDetails.poll.OnPollVoteUpdateListener
import app.homepage.InjectableFragment
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One article of a wiki app (WikiAppActivity adds one per opened article): the article, the app it
 * belongs to and the article's comments below it. InjectableFragment injects it (its third variant);
 * WikiDetailsObserver and the wiki listeners fill its views from the view model.
 */
class WikiDetailFragment : InjectableFragment(R.layout.fragment_wiki_details, 2), TextCallback, OnPollVoteUpdateListener {

    val viewModel: WikiAppViewModel by viewModels()

    val binding by viewBinding(WikiDetailsBinder.binder)

    /** Builds the list of the article's widgets; InjectableFragment injects it. */
    lateinit var detailCallback: FeatureFactory

    val widgetsAdapterFactory: FeatureFactory get() = detailCallback

    /** The app component's dialog helper; InjectableFragment injects it. */
    lateinit var dialogHelper: DialogHelper

    /** The article's widgets, below its text (WikiDetailsObserver submits them). */
    val commentAdapter: Lazy<WidgetAdapter> = lazy { WikiScreenFactory(this, 1)() as WidgetAdapter }

    /** The article's sub-articles below it (WikiDetailsObserver submits them). */
    val wikiListAdapter: Lazy<WikiListAdapter> = lazy { WikiScreenFactory(this, 0)() as WikiListAdapter }

    /** The feature flags (reactions), as the long press on the like button reads them. */
    val settings: FeatureFlags get() = featureManager

    /** The article shown, once it has loaded. */
    @JvmField
    var article: WikiArticle? = null

    /** The wiki app that holds the article, once it has loaded. */
    var appResponse: AppResponse? = null

    override fun createViewBindingDelegate() = ViewBindingDelegate(WeakReference(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.secondaryList.adapter = wikiListAdapter.value
        binding.errorText.setOnClickListener(WikiClickListener(this, 2))
        // The article's comments below it, with the social bar (kept by the fragment manager across a re-creation).
        if (childFragmentManager.findFragmentById(R.id.commentsFragment) == null) {
            childFragmentManager.beginTransaction().replace(R.id.commentsFragment, CommentsFragment()).commitNow()
        }
        // A comment that comes or goes sets the stored article's comment count (WikiArticleCoroutine).
        (childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).commentCountListener = { count ->
            @Suppress("UNCHECKED_CAST")
            viewModel.launch(block = WikiArticleCoroutine(viewModel, count as Int, null) as suspend CoroutineScope.() -> Unit)
        }
        viewModel.pageTitleLiveData.observe(viewLifecycleOwner, Observer(WikiDetailsObserver(this, 2)))
        viewModel.appsLiveData.observe(viewLifecycleOwner, Observer(WikiDetailsObserver(this, 6)))
        binding.recycler.adapter = commentAdapter.value
        // The article's widgets load once the article has (WikiArticleFetcher); the minute's reload (pollReload) reads its counts anew.
        viewModel.commentsState.observe(viewLifecycleOwner, Observer(WikiDetailsObserver(this, 7)))
        viewModel.reloadTrigger.observe(viewLifecycleOwner, Observer(WikiDetailsObserver(this, 1)))
        viewModel.wikiAppLiveData.observe(viewLifecycleOwner) { result ->
            result?.value?.let {
                if (article == null) viewLifecycleOwner.lifecycleScope.launch { WikiArticleFetcher(viewModel, it.appId, it.revisionNumber)(this) }
                updateLayoutForArticle(it)
                // The comments part below shows the article's comments, as the news and file screens hand theirs on.
                (childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).commentable = it
            }
        }
        viewModel.subArticles.observe(viewLifecycleOwner, Observer(WikiDetailsObserver(this, 5)))
        viewModel.loadArticle(0)
    }

    /** The social bar of the comments below the article (its view stands from here on): its like and share buttons act on the article. */
    override fun onStart() {
        super.onStart()
        (childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.socialComponents.let {
            it.setOnLikeClickListener(WikiLikeClickListener(it, this, 0))
            it.setOnShareClickListener(WikiLikeClickListener(it, this, 1))
        }
    }

    /** The visit of the article is recorded when the screen closes, where the analytics licence allows it. */
    override fun onDestroy() {
        super.onDestroy()
        val endTime = Calendar.getInstance().timeInMillis
        if (!viewModel.featureManager.settings.isEnabled()) return
        @Suppress("UNCHECKED_CAST")
        viewModel.launch(block = SendArticleAnalytics(viewModel, endTime, null) as suspend CoroutineScope.() -> Unit)
    }

    /** A link tapped in one of the article's widgets. */
    override fun onText(url: String) {
        urlNavigator.openUrl(url)
    }

    /** A vote in one of the article's poll widgets, sent to the server and stored with the widget's counts. */
    override fun vote(widgetId: String, optionId: String, pollId: Int, replaceVote: Boolean, onDone: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { WikiToggleLoader(this@WikiDetailFragment, widgetId, optionId, replaceVote, pollId, onDone).load() }
    }

    /** Takes back a vote of one of the article's poll widgets. */
    override fun removeVote(widgetId: String, optionId: String, voteId: String?, pollId: Int, onDone: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { WikiArticleLoader(this@WikiDetailFragment, widgetId, optionId, voteId, pollId, onDone).load() }
    }

    /** Shows the loaded article's title and the app's name above it. */
    fun updateLayoutForArticle(wikiArticle: WikiArticle) {
        article = wikiArticle
        binding.titleText.text = wikiArticle.title
        binding.subtitleText.text = appResponse?.displayName
    }

    companion object {
        /** The fragment's delegated properties, as the Java listeners read the binding through them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(WikiDetailFragment::binding)
    }
}

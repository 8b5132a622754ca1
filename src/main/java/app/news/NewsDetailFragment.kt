package app.news

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.lifecycle.lifecycleScope
import app.binding.ViewBindingDelegate
import app.callbacks.TextCallback
import app.di.ComponentWrapperI
import app.di.FeatureFactory
import app.feed.widget.WidgetAdapter
import app.fileDetails.poll.OnPollVoteUpdateListener
import app.webview.BaseWebFragment
import app.webview.DownloadUrlChecker
import app.webview.JavascriptBridge
import app.webview.WebViewDownloadListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import di.FragmentComponentImpl
import app.binding.viewBinding
import app.chat.AppPreferences
import app.chat.NewsItem
import app.databinding.FullScreenBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.model2.News
import com.quaranix.messenger.android.R
import storage.NewsContent
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse

/**
 * A blog article's screen (BlogArticlesActivity hands it its intent extras): the article with its
 * sender and teaser (NewsStateHandler), its comment count, podcast labels and messages
 * (CommentsUpdateConsumer), and its toolbar's back button (CommentsClickListener).
 */
class NewsDetailFragment : BaseWebFragment(R.layout.full_screen_binding), TextCallback, OnPollVoteUpdateListener {

    private var injected = false

    override fun createViewBindingDelegate() = ViewBindingDelegate(WeakReference(this))

    /** Fills the injected members once, from the fragment component (a child of BlogArticlesActivity's), as the Hilt fragments' bases do. */
    override fun injectIfNeeded() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentComponentImpl
            val activityComponent = component.activityComponent
            navigatorFactory = activityComponent.lazyBinding0.get()
            viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get()
            urlNavigatorFactory = activityComponent.lazyBinding2.get()
            val app = component.appComponent
            sharedPrefsStorage = app.sharedPrefsStorageProvider.get()
            imageLoader = app.avatarImageLoaderProvider.get()
            settings = app.createPreferencesStore()
            cookieManager = app.cookieManagerProvider.get() as CookieManager
            downloadListener = app.downloadListenerProvider.get() as WebViewDownloadListener
            jsBridge = app.javascriptBridgeProvider.get() as JavascriptBridge
            featureManager = app.featureManager()
            urlChecker = app.downloadUrlCheckerProvider.get() as DownloadUrlChecker
            webViewOverrideUrlDelegateFactory = component.webViewOverrideUrlDelegateFactoryProvider.get() as ComponentWrapperI
            widgetsAdapterFactory = component.widgetsAdapterFactoryProvider.get() as FeatureFactory
        }
    }

    /** Builds the list of the article's widgets (RecyclerSetupSupplier). */
    lateinit var widgetsAdapterFactory: FeatureFactory

    lateinit var imageLoader: AvatarImageLoader

    lateinit var settings: FeatureFlags

    val viewModel: NewsDetailViewModel by viewModels()

    val binding by viewBinding(FullScreenBinding::bind)

    /** The article shown, once loaded; the like, share and comment actions act on it. */
    @JvmField
    var newsItemState: NewsItem? = null

    /** The article that the header and teaser show. */
    var newsContent: NewsContent? = null

    /** The article's widgets below it, as CommentsUpdateConsumer hands them over. */
    val adapter: Lazy<WidgetAdapter> = lazy { RecyclerSetupSupplier(this, 0)() as WidgetAdapter }

    /** The podcast player's labels in the user's language, once the view model has them. */
    var podcastTranslations: PodcastUiModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The article's comments below it (kept by the fragment manager across a re-creation).
        if (childFragmentManager.findFragmentById(R.id.fragmentComment) == null) {
            childFragmentManager.beginTransaction().replace(R.id.fragmentComment, CommentsFragment()).commitNow()
        }
        binding.toolbar.setNavigationOnClickListener(CommentsClickListener(this, 0))
        viewModel.likeCount.observe(viewLifecycleOwner, Observer(CommentsUpdateConsumer(this, 2)))
        viewModel.newsContent.observe(viewLifecycleOwner, Observer(NewsStateHandler(this, binding, 0)))
        viewModel.commentCount.observe(viewLifecycleOwner, Observer(CommentsUpdateConsumer(this, 4)))
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer(CommentsUpdateConsumer(this, 8)))
        viewModel.translationAvailable.observe(viewLifecycleOwner, Observer(CommentsUpdateConsumer(this, 11)))
        // The article's widgets load once its sender and the article stand (the mediator), and show below it.
        binding.recyclerView.adapter = adapter.value
        viewModel.newsDetailMediator.observe(viewLifecycleOwner, Observer(CommentsUpdateConsumer(this, 9)))
        viewModel.progressVisible.observe(viewLifecycleOwner, Observer(CommentsUpdateConsumer(this, 7)))
        viewModel.eventChannel.observe(viewLifecycleOwner, Observer(CommentsUpdateConsumer(this, 8)))
    }

    /** The social bar of the comments below the article (its view stands from here on): its like and share buttons act on the article. */
    override fun onStart() {
        super.onStart()
        (childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment).binding.socialComponents.let {
            it.setOnLikeClickListener(SocialClickListener(it, this, 0))
            it.setOnShareClickListener(SocialClickListener(it, this, 1))
        }
    }

    /** The activity that shows the article, while the fragment is attached. */
    fun hostActivity() = activity

    /** The loading dialog over the article while it loads. */
    fun showLoading(loading: Boolean) {
        if (loading) activityHolder.showLoading() else activityHolder.hideLoading()
    }

    /** The loaded article becomes the one that the like, share and comment actions act on. */
    fun bindNews(news: News) = updateNewsItemState(news)

    /** Binds the article [item] again, with its comments below it. */
    fun bindNewsItem(item: NewsItem, animate: Boolean, payload: Any?) {
        newsItemState = item
        refreshComments()
    }

    /** Keeps [news] as the article shown. */
    fun updateNewsItemState(news: News) {
        newsItemState = NewsItem(news)
    }

    /** Hands the shown article to its comments below it. */
    fun refreshComments() {
        val news = newsItemState?.news ?: return
        (childFragmentManager.findFragmentById(R.id.fragmentComment) as? CommentsFragment)?.viewModel?.setCommentable(news)
    }

    /** Keeps the article's new like or comment count on the article that the actions act on. */
    fun refreshLikeCounts(response: LikeCountResponse? = null, commentCount: Int? = null) {
        val news = newsItemState?.news ?: return
        updateNewsItemState(
            news.copy(
                likeCountResponse = response ?: news.likeCountResponse,
                commentCount = commentCount ?: news.commentCount,
            )
        )
    }

    /** A link tapped in one of the article's widgets. */
    override fun onText(url: String) {
        urlNavigator.openUrl(url)
    }

    /** A vote in one of the article's poll widgets, sent to the server and stored with the widget's counts. */
    override fun vote(widgetId: String, optionId: String, pollId: Int, replaceVote: Boolean, onDone: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { LoadAndPublishFlaggedCoroutine(this@NewsDetailFragment, widgetId, optionId, replaceVote, pollId, onDone).run() }
    }

    /** Takes back a vote of one of the article's poll widgets. */
    override fun removeVote(widgetId: String, optionId: String, voteId: String?, pollId: Int, onDone: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { LoadAndPublishCoroutine(this@NewsDetailFragment, widgetId, optionId, voteId, pollId, onDone).run() }
    }

    fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

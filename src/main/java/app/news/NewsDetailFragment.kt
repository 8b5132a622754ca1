package app.news

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import di.FragmentComponentImpl
import app.binding.viewBinding
import app.chat.AppPreferences
import app.chat.NewsItem
import app.databinding.FullScreenBinding
import app.deeplink.FeatureFlags
import app.deeplink.ScopedFragment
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
class NewsDetailFragment : ScopedFragment(R.layout.full_screen_binding), GeneratedComponentHost {

    /** Hilt's fragment component of this screen (a child of BlogArticlesActivity's), built on first use. */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var injected = false

    override fun generatedComponent(): Any =
        (componentManager ?: synchronized(this) { componentManager ?: FragmentComponentManager(this).also { componentManager = it } })
            .generatedComponent()

    /** The view models come from the activity's Hilt view-model map (newsItem and the other extras as their saved state). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Fills the injected members once, from the fragment component, as the Hilt fragments' bases do. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentComponentImpl
            val activityComponent = component.activityComponent
            navigatorFactory = activityComponent.lazyBinding0.get()
            viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get()
            urlNavigatorFactory = activityComponent.lazyBinding2.get()
            sharedPrefsStorage = component.appComponent.sharedPrefsStorageProvider.get()
            imageLoader = component.appComponent.avatarImageLoaderProvider.get()
            settings = component.appComponent.createPreferencesStore()
        }
    }

    lateinit var sharedPrefsStorage: AppPreferences

    lateinit var imageLoader: AvatarImageLoader

    lateinit var settings: FeatureFlags

    val viewModel: NewsDetailViewModel by viewModels()

    val binding by viewBinding(FullScreenBinding::bind)

    /** The article shown, once loaded; the like, share and comment actions act on it. */
    @JvmField
    var newsItemState: NewsItem? = null

    /** The article that the header and teaser show. */
    var newsContent: NewsContent? = null

    /** The articles shown along with this one (its widgets), as CommentsUpdateConsumer hands them over. */
    val adapter = NewsWidgets()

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

    fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

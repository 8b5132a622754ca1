/*
 * Shows a timeline post on the details screen and serves as the callback for the post's menu and
 * its web content. onCreateView inflates the binding. onViewCreated then observes three view-model
 * streams and configures the content WebView through a lazily built WebViewConfigurator, which
 * needs the view to exist on first use. bindTimelineItem adds the header, caption visibility and
 * rendered content on top of the base binding. setContentVisibility switches between the comments
 * section and a tappable placeholder, and the stream consumers call it as well. Injection is done
 * by hand in injectIfNeeded, which fills the base class's fields from the generated components.
 */
package app.timeline.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.news.TwoStringCallback
import app.content.WebViewConfigurator
import app.sync.MimeTypes as MimeTypeGuesser
import app.timeline2.TimelineItemMenuListener
import app.ui.visibilityFromCanEdit
import databinding.FragmentTimelineDetailsStoryPostBinding as IncludedPostBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimelineItemFragment : BaseTimelineDetailsFragment(0), TimelineItemMenuListener, TwoStringCallback {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IncludedPostBinding

    /**
     * Also assigned directly in injectIfNeeded, so it holds a value even when that method runs
     * alone.
     */
    @Inject
    lateinit var mimeTypeGuesser: MimeTypeGuesser

    /**
     * Makes injectIfNeeded idempotent; calls after the first return at once.
     */
    private var injected = false

    /** Fills the injected fields from the fragment's component once, as the shared-item fragments' base does. */
    override fun injectIfNeeded() {
        if (injected) return
        injected = true
        // Throws ClassCastException if the generated component is of another type.
        val component = generatedComponent() as di.FragmentComponentImpl
        val activityComponent = component.activityComponent
        navigatorFactory = activityComponent.lazyBinding0.get()
        viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get()
        urlNavigatorFactory = activityComponent.lazyBinding2.get()
        val app = component.appComponent
        cookieManager = app.cookieManager.get() as android.webkit.CookieManager
        sharedPrefsStorage = app.appPreferences.get() as app.chat.AppPreferences
        featureManager = app.createPreferencesStore()
        imageLoader = app.avatarImageLoader.get() as app.images.AvatarImageLoader
        imageUrlFormatter = app.imageUrlFormatter.get() as app.lifecycle2.UrlResolver
        coilImageLoader = app.imageLoaderProvider.get() as coil.ImageLoader
        errorHandler = app.errorHandler.get() as feature.error.ErrorViewModel
        // Needs the fragment to be attached, because requireContext throws otherwise.
        markwon = io.noties.markwon.Markwon.create(requireContext())
        mimeTypeGuesser = MimeTypeGuesser()
        // The web content's bridge, download handling and link handling, as the news details set them.
        downloadListener = app.downloadListenerProvider.get() as app.webview.WebViewDownloadListener
        jsBridge = app.javascriptBridgeProvider.get() as app.webview.JavascriptBridge
        urlChecker = app.downloadUrlCheckerProvider.get() as app.webview.DownloadUrlChecker
        webViewOverrideUrlDelegateFactory = component.webViewOverrideUrlDelegateFactoryProvider.get() as app.di.ComponentWrapperI
    }

    /**
     * Built on first access and then kept for this fragment instance; the first access, in
     * onViewCreated, happens after the view exists, as requireView requires.
     */
    private val contentBlocksRenderer: WebViewConfigurator by lazy {
        WebViewConfigurator(urlNavigator, this, sharedPrefsStorage, requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner so the observers end when the view is destroyed.
        viewModel.timelineLiveData.observe(viewLifecycleOwner, Observer(ViewStateConsumer(view, 1)))
        // Action 0 reads WebSocket events and marks reported items seen; action 1 reads the
        // comments-enabled flag.
        viewModel.timelineItemsLiveData.observe(viewLifecycleOwner, Observer(TimelineEventConsumer(this, 0)))
        viewModel.contentLiveData.observe(viewLifecycleOwner, Observer(TimelineEventConsumer(this, 1)))
        with(binding.includedBinding.contentWebView) {
            // Stops the WebView's scrolling from being passed on as nested scrolling to its
            // parents.
            isNestedScrollingEnabled = false
            contentBlocksRenderer.configureWebView(this)
        }
    }

    override fun invoke(postId: String) {
        // Loads the comments of the given post through the view model.
        viewModel.loadPostComments(postId)
    }

    override fun second(url: String, contentDisposition: String?) {
        // The content disposition is not used; the MIME type is guessed from the URL alone.
        navigator.openImageFromUrl(url, mimeTypeGuesser.getMimeTypeForFile(url))
    }

    override fun bindTimelineItem(item: TimelineItemWithMentions) {
        super.bindTimelineItem(item)
        item.timeline?.run {
            with(timelineItem) {
                binding.includedBinding.bodyLayout.apply {
                    isVisible = true
                    (layoutParams as ConstraintLayout.LayoutParams).topToBottom = binding.includedBinding.postDetailsHeader.id
                }
                binding.includedBinding.postDetailsHeader.apply {
                    isVisible = true
                    bind(this@with,
                            this@TimelineItemFragment,
                            this@TimelineItemFragment)
                }
                // The title value is passed to visibilityFromCanEdit; when the title is null, none
                // of these three steps run and the comments layout is left as it was.
                data?.title?.let { canEdit ->
                    binding.includedBinding.captionText.visibility = canEdit.visibilityFromCanEdit
                    binding.includedBinding.timeText.visibility = canEdit.visibilityFromCanEdit
                    // An item without a story target passes an empty content id.
                    setContentVisibility(storyTarget?.contentId ?: "", commentsEnabled)
                }
                // A missing body becomes an empty string, so loadContent is still called and
                // replaces any earlier content.
                val content = data?.content ?: ""
                contentBlocksRenderer.loadContent(binding.includedBinding.contentWebView, binding.root, content)
            }
        }
    }

    /**
     * The two branches are mirror images: enabled shows the details and footer and hides the
     * placeholder views, while disabled does the reverse and makes the placeholder a button for
     * onCommentVisibilityChanged.
     */
    fun setContentVisibility(contentId: String, commentsEnabled: Boolean) {
        if (commentsEnabled) {
            binding.includedBinding.postDetails.isVisible = true
            binding.includedBinding.footerLayout.isVisible = true
            binding.includedBinding.secondText.isVisible = false
            binding.includedBinding.rootLayout.isVisible = false
        } else {
            binding.includedBinding.footerLayout.isVisible = false
            binding.includedBinding.postDetails.isVisible = false
            binding.includedBinding.secondText.isVisible = true
            binding.includedBinding.rootLayout.run {
                isVisible = true
                // Each call replaces the listener, so the tap always reports the content id from
                // the latest call.
                setOnClickListener { onCommentVisibilityChanged(contentId) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding =  IncludedPostBinding.inflate(inflater, container, false)
        // Lets data-binding expressions observe LiveData only for the lifetime of the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}

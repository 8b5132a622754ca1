/*
 * One holder class serves two widget kinds, chosen by which constructor built it: an image card
 * and a recommended-articles list. bind switches on the stored view type. The dependency field
 * holds the deep link router for the card and the translation repository for the list, and each
 * branch casts it accordingly. The card branch sizes the card from the image's aspect ratio, loads
 * the XL image, and sets the click and long-click listeners. The list branch builds the article
 * adapter, the title and the empty state.
 */
package app.ui.widget

import analytics.TranslationRepository
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.chat.ui.getDisplayWidth
import app.chat.ui.setGoneIf
import app.chat.ui.setVisibleIf
import app.databinding.CardImageBinding
import app.databinding.ListFragmentBinding
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.feed.widget.WidgetAppType
import app.fileDetails.viewmodel.FileLongClickListener
import app.homepage.BlogArticleAdapter
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.model2.ImageWidgetSettings
import app.model2.RecommendedArticleWidgetSettings
import app.sync.CapabilityCache
import app.teaser.ClickDispatcher
import app.widget.model.BlogArticlesWidgetUiModel
import app.widget.model.WidgetItem

class WidgetViewHolder : app.feed.widget.WidgetViewHolder {
    private val lifecycleOwner: LifecycleOwner
    private val widgetAppType: WidgetAppType
    val navigator: ActivityNavigator
    private val imageLoader: AvatarImageLoader

    // the url navigator for the image widget, the translations repository for the recommended articles widget
    private val dependency: Any

    /** The url navigator of the image widget, which its click opens the link through. */
    val router: Any get() = dependency

    /**
     * The image constructor sets 0 and the list constructor sets 1; bind treats any value other
     * than 0 as the list.
     */
    private val viewType: Int

    /**
     * Builds the image card holder, storing the URL navigator as the dependency.
     */
    constructor(
        binding: CardImageBinding,
        imageLoader: AvatarImageLoader,
        urlNavigator: DeepLinkRouter,
        navigator: ActivityNavigator,
        widgetAppType: WidgetAppType,
        previewManager: CapabilityCache,
        lifecycleOwner: LifecycleOwner,
    ) : super(binding) {
        this.viewType = 0
        this.imageLoader = imageLoader
        this.dependency = urlNavigator
        this.navigator = navigator
        this.widgetAppType = widgetAppType
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Builds the recommended-articles holder, storing the translation repository as the
     * dependency.
     */
    constructor(
        binding: ListFragmentBinding,
        navigator: ActivityNavigator,
        imageLoader: AvatarImageLoader,
        translationsRepository: TranslationRepository,
        widgetAppType: WidgetAppType,
        lifecycleOwner: LifecycleOwner,
    ) : super(binding) {
        this.viewType = 1
        this.navigator = navigator
        this.imageLoader = imageLoader
        this.dependency = translationsRepository
        this.widgetAppType = widgetAppType
        this.lifecycleOwner = lifecycleOwner
    }

    override fun bind(
        widget: WidgetItem,
        i: Int,
    ) {
        when (viewType) {
            0 -> {
                val settings = widget.settings as ImageWidgetSettings
                val binding = binding as CardImageBinding

                // large image
                val screenWidth = binding.root.context.getDisplayWidth()
                val height = settings.height
                val width = settings.width

                val imageScale: Float
                // With both sides known and positive, the card keeps the image's ratio: width 400,
                // height 300 and a 1080 px screen give 810 px. A zero or negative side sets the
                // height to 0. If either side is missing, the height is a third of the screen
                // width, so 1080 gives 360.
                if (height != null && width != null) {
                    if (height > 0f && width > 0f) {
                        imageScale = height / width
                        val calculatedHeight = (screenWidth * imageScale).toInt()
                        binding.root.layoutParams.height = calculatedHeight
                    } else {
                        binding.root.layoutParams.height = 0
                    }
                } else {
                    val calculatedHeight = (screenWidth * 0.33333334f).toInt()
                    binding.root.layoutParams.height = calculatedHeight
                }

                // This path is the one given to the long-click listener below.
                val largeImageLoadPath =
                    "/web/senders/${settings.imageSenderId}/documents/${settings.imageId}?type=XL"
                val imageSenderId = settings.imageSenderId
                val imageId = settings.imageId
                val loadPath = "/web/senders/${imageSenderId}/documents/${imageId}?type=XL"
                // With no sender id the image is not loaded, and the view is cleared.
                if (imageSenderId != null) {
                    // The first call's result is passed as the last argument of the second call,
                    // whose request is center-cropped into the secondary image.
                    val imageLiveData =
                        imageLoader.loadWithListener(loadPath, imageSenderId, imageId, lifecycleOwner, null)
                    imageLoader.loadWithListener(
                        loadPath, imageSenderId, imageId, lifecycleOwner, imageLiveData,
                    )
                        .centerCrop()
                        .into(binding.secondaryImage)
                } else {
                    // Clearing the Glide request cancels any pending load, so a recycled card
                    // cannot show the previous widget's image.
                    imageLoader.glide.clear(binding.secondaryImage)
                    binding.secondaryImage.setImageDrawable(null)
                }

                // card view
                if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
                    binding.cardView.setHorizontalPadding(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16))
                } else {
                    binding.cardView.setHorizontalPadding(0, 0)
                }

                val clickUrl = settings.url
                // A null or blank URL hides the primary image and removes the click listener, so
                // the card is not clickable.
                if (clickUrl != null && !clickUrl.isBlank()) {
                    binding.primaryImage.visibility = View.VISIBLE
                    binding.cardView.setOnClickListener(ClickDispatcher(3, this, settings))
                } else {
                    binding.primaryImage.visibility = View.GONE
                    binding.cardView.setOnClickListener(null)
                }

                // The long click is set only when imageSenderId is known, and cleared otherwise.
                if (imageSenderId != null) {
                    binding.cardView.setOnLongClickListener(FileLongClickListener(1, this, largeImageLoadPath))
                } else {
                    binding.cardView.setOnLongClickListener(null)
                }
            }
            else -> {
                val settings = widget.settings as RecommendedArticleWidgetSettings
                // A new adapter is built on every bind with the widget's teaser image and teaser
                // text flags.
                val adapter =

                    BlogArticleAdapter(
                        imageLoader,
                        navigator,
                        settings.showTeaserImage,
                        settings.showTeaserText,
                        widgetAppType,
                        lifecycleOwner,
                    )

                val binding = binding as ListFragmentBinding
                val recyclerView = binding.recommendedBlogWidgetRecyclerView
                recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                recyclerView.adapter = adapter

                // A non-empty custom title is wrapped in MutableLiveData, so the binding receives
                // an observable whether the title is custom or the translated default label.
                val title =
                    if (settings.title != null && settings.title.isNotEmpty()) {
                        MutableLiveData(settings.title)
                    } else {
                        (dependency as TranslationRepository).observeString(R.string.label_recommended_articles)
                    }
                binding.setTitle(title)

                val description =
                    (dependency as TranslationRepository).observeString(R.string.message_no_articles)
                binding.setDescription(description)

                // The list counts as empty when there is no model or the model has no latest
                // blogs. In that case the no-articles text is shown and the list is hidden.
                val isEmpty =
                    widget.model == null || (widget.model as BlogArticlesWidgetUiModel).latestBlogs.isEmpty()
                binding.noArticleText.setVisibleIf(isEmpty)
                binding.recommendedBlogWidgetRecyclerView.setGoneIf(isEmpty)

                // Items are set only when a model exists; with no model the new adapter stays
                // empty.
                widget.model?.let {
                    adapter.setItems(it.latestBlogs)
                }
            }
        }
    }
}

/*
 * Binds one of three widget kinds with a single view holder class: a bookmark list, a styled
 * button and a video card. Each public constructor takes the binding and dependencies for its kind
 * and stores them in untyped slots, along with a kind number. bind switches on that number and
 * casts the slots and the binding back. The constructor used therefore decides which settings type
 * bind expects, and a widget of another kind makes those casts throw. The navigator, router and
 * baseUrl properties expose the slots to code that is given the holder.
 */
package app.ui.widget

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.AppPreferences
import app.chat.ui.ViewUtils
import app.databinding.CardItemBinding
import app.databinding.RecyclerEmptyBinding
import app.databinding.AdapterItemHomepageWidgetButtonBinding
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.feed.widget.WidgetAppType
import app.feed.widget.WidgetViewHolder
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.lifecycle2.MultiClickListener
import app.model2.BookmarkingWidgetSettings
import app.model2.ButtonWidgetSettings
import app.model2.VideoWidget
import app.teaser.ClickDispatcher
import app.wiki.adapter.WikiBookmarkAdapter
import app.widget.model.WidgetItem
import analytics.TranslationRepository
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.ButtonType
import kotlin.coroutines.CoroutineContext
import app.widget.model.VideoWidgetUiModel

/**
 * Holds the bookmarking (type 0), button (type 1) and video (type 2) widgets.
 * The dependency slots are read according to [type].
 */
class SimpleParamSerializer private constructor(
    binding: ViewDataBinding,
    private val type: Int,
    private val urlNavigator: Any,
    private val secondDependency: Any,
    private val thirdDependency: Any,
) : WidgetViewHolder(binding) {

    /** The activity navigator of the video widget, which its click opens the video through. */
    val navigator: Any get() = urlNavigator

    /** The button widget's URL router and the domain its relative links resolve against. */
    val router: DeepLinkRouter get() = urlNavigator as DeepLinkRouter
    /**
     * Valid only for the button kind, whose second slot holds the domain string; for the other
     * kinds this cast throws.
     */
    val baseUrl: String get() = secondDependency as String

    /**
     * Bookmark kind: the slots hold the router, the preferences and the translation repository, in
     * that order.
     */
    constructor(
        binding: RecyclerEmptyBinding,
        urlNavigator: DeepLinkRouter,
        sharedPrefsStorage: AppPreferences,
        translationRepository: TranslationRepository,
    ) : this(
        binding = binding,
        type = 0,
        urlNavigator = urlNavigator,
        secondDependency = sharedPrefsStorage,
        thirdDependency = translationRepository,
    ) {
    }

    constructor(
        binding: AdapterItemHomepageWidgetButtonBinding,
        urlNavigator: DeepLinkRouter,
        domain: String,
        widgetAppType: WidgetAppType,
    ) : this(
        binding = binding,
        type = 1,
        urlNavigator = urlNavigator,
        secondDependency = domain,
        thirdDependency = widgetAppType,
    ) {
    }

    /**
     * Video kind: the slots hold the navigator, the image loader and the app type.
     */
    constructor(
        binding: CardItemBinding,
        navigator: ActivityNavigator,
        imageLoader: AvatarImageLoader,
        coroutineCtx: CoroutineContext,
        widgetAppType: WidgetAppType,
    ) : this(
        binding = binding,
        type = 2,
        urlNavigator = navigator,
        secondDependency = imageLoader,
        thirdDependency = widgetAppType,
    ) {
    }

    override fun bind(widget: WidgetItem, position: Int) {
        when (type) {
            0 -> {
                val settings = widget.settings as BookmarkingWidgetSettings
                (binding as RecyclerEmptyBinding).apply {
                    // The empty-state text is read from the translation repository by resource id.
                    dataItem = (thirdDependency as TranslationRepository).observeString(
                        R.string.app_feature_wiki_bookmarks_empty_entry
                    )
                }
                binding.apply {
                    // A title that is null, empty or only whitespace falls back to the translated
                    // default. For example, "  " trims to empty and shows the default, while "
                    // Docs " is kept and shown untrimmed.
                    name = if (settings.title?.trim().isNullOrEmpty()) {
                        (thirdDependency as TranslationRepository).observeString(
                            R.string.app_feature_wiki_bookmarks_title_entry
                        )
                    } else {
                        MutableLiveData(settings.title)
                    }
                }
                binding.apply {
                    // A new adapter is built on every bind, so no bookmark list carries over from
                    // the widget this holder showed before.
                    val adapter = WikiBookmarkAdapter(urlNavigator as DeepLinkRouter, secondDependency as AppPreferences)
                    recyclerListView.apply {
                        layoutManager = LinearLayoutManager(binding.root.context)
                        setAdapter(adapter)
                        setEmptyView(emptyView)
                    }
                    val bookmarks = settings.bookmarks
                    adapter.setItems(bookmarks)
                }
            }

            1 -> {
                val settings = widget.settings as ButtonWidgetSettings
                with((binding as AdapterItemHomepageWidgetButtonBinding).textView) {
                    // The click listener is set before the null-text check, so the button stays
                    // clickable even when settings.text is null.
                    ViewUtils.setClickAction(this, MultiClickListener(7, settings, this, this@SimpleParamSerializer))
                    // With a null text none of the following runs, so text, margins and colours
                    // stay as an earlier bind set them.
                    settings.text?.also {
                        text = it

                        when (thirdDependency as WidgetAppType) {
                            WidgetAppType.APP_TYPE_HOMEPAGE -> {
                                ViewUtils.setHorizontalMargins(this@with, 0, 0)
                            }

                            else -> {
                                ViewUtils.setHorizontalMargins(this@with, 16, 16)
                            }
                        }

                        // BTN_DEFAULT has its own text colour, while the other five styles share
                        // button_text_color. Any other value keeps the current background and
                        // colour.
                        when (settings.buttonType) {
                            ButtonType.BTN_DEFAULT -> {
                                setBackgroundResource(R.drawable.button_default_bg)
                                setTextColor(context.getColor(R.color.button_default_text_color))
                            }
                            ButtonType.BTN_PRIMARY -> {
                                setBackgroundResource(R.drawable.button_primary_bg)
                                setTextColor(context.getColor(R.color.button_text_color))
                            }
                            ButtonType.BTN_SUCCESS -> {
                                setBackgroundResource(R.drawable.button_success_bg)
                                setTextColor(context.getColor(R.color.button_text_color))
                            }
                            ButtonType.BTN_INFO -> {
                                setBackgroundResource(R.drawable.button_info_bg)
                                setTextColor(context.getColor(R.color.button_text_color))
                            }
                            ButtonType.BTN_WARNING -> {
                                setBackgroundResource(R.drawable.button_warning_bg)
                                setTextColor(context.getColor(R.color.button_text_color))
                            }
                            ButtonType.BTN_DANGER -> {
                                setBackgroundResource(R.drawable.button_danger_bg)
                                setTextColor(context.getColor(R.color.button_text_color))
                            }
                            else -> {}
                        }
                    }
                }
            }

            else -> {
                val settings = widget.settings as VideoWidget
                val subtitle = settings.description
                val title = settings.title

                with(binding as CardItemBinding) {
                    // Subtitle and title are each hidden when null, empty or whitespace, so a card
                    // with neither shows only the preview area.
                    if (subtitle.isNullOrBlank()) cardSubtitle.setVisibility(GONE)
                    else {
                        cardSubtitle.setVisibility(VISIBLE)
                        cardSubtitle.text = subtitle
                    }
                }
                with(binding) {
                    if (title.isNullOrBlank()) cardTitle.setVisibility(GONE)
                    else {
                        cardTitle.setVisibility(VISIBLE)
                        cardTitle.text = title
                    }
                }
                // Homepage cards sit edge to edge; elsewhere 16dp is converted to pixels for each
                // side.
                when (thirdDependency as WidgetAppType) {
                    WidgetAppType.APP_TYPE_HOMEPAGE -> {
                        binding.cardView.setSideMargins(0, 0)
                    }

                    else -> {
                        binding.cardView.setSideMargins(DimensionUtils.dpToPixels(16), DimensionUtils.dpToPixels(16))
                    }
                }
                // The listener is attached before the thumbnail check, so a card without a preview
                // URL still responds to taps on the icon.
                binding.cardIcon.setOnClickListener(ClickDispatcher(5, settings, this))
                (widget.model as? VideoWidgetUiModel)?.also {
                    val src = it.url
                    // This return leaves bind itself, so when the URL is null or blank the icon
                    // keeps its current height and image.
                    if (src.isNullOrBlank()) return
                    with(binding) {
                        // 16:9 preview over the screen width less 32dp
                        val ratio = ((root.context.getResources().getDisplayMetrics().let { displayMetrics ->
                            ((displayMetrics.widthPixels / displayMetrics.density) - 32.0F)
                        } * 0.5625f).toInt())
                        // Worked example: a 1080px-wide screen at density 3 is 360dp; less 32
                        // gives 328, times 0.5625 gives 184.5, truncated to 184dp and then
                        // converted back to pixels. The thumbnail URL derived from the source is
                        // then loaded into the resized icon.
                        cardIcon.getLayoutParams().height = ViewUtils.dpToPx(ratio)
                        (secondDependency as AvatarImageLoader).loadPlaceholder(DimensionUtils.videoThumbnailUrl(src)).into(cardIcon)
                    }
                }
            }
        }
    }
}

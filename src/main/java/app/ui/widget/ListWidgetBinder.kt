/*
 * Binds five kinds of widget rows, and the layout depends on which constructor was used. Each
 * constructor stores a fixed viewType code, and bind dispatches on it to fill a downloads list, a
 * latest-files list, a latest-wiki-articles list, a single-file card or a single-wiki-article row.
 * Each branch casts the stored binding and the item's settings or model to the types it expects,
 * so a holder must only receive widgets that match its constructor. Localized labels come from the
 * translations repository as observable strings, which data binding pushes into the views when
 * executePendingBindings runs.
 */
package app.ui.widget

import analytics.CacheListener
import analytics.TranslationRepository
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.attachments.AttachmentTypeResolver
import app.chat.ui.ViewUtils
import app.databinding.ContactListBinding
import app.databinding.ConversationItemBinding
import app.databinding.EmptyStateBinding
import app.databinding.AdapterItemWidgetLatestWikisBinding
import app.databinding.TextRowBinding
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.feed.widget.WidgetViewHolder
import app.files.LatestFilesAdapter
import app.icons.Coroutines
import app.images.AvatarImageLoader
import app.intent.IntentHandler
import com.quaranix.messenger.android.io.model.AttachmentType
import app.lifecycle2.DimensionUtils
import app.model2.DownloadsWidgetSettings
import app.model2.LatestFilesWidgetSettings
import app.model2.LatestWikiArticlesWidgetSettings
import app.model2.SingleFileWidgetSettings
import app.widget.model.LatestFilesWidgetUiModel
import app.widget.model.LatestWikiArticlesWidgetUiModel
import app.widget.model.SingleFileWidgetUiModel
import app.widget.model.WidgetItem
import app.widget.model.WikiArticleWidgetUiModel
import app.wiki.adapter.WikiBookmarkAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class ListWidgetBinder : WidgetViewHolder {
    /**
     * Exposed as a plain Java field. bind passes it to each list adapter it creates.
     */
    @JvmField val navigator: ActivityNavigator
    /**
     * Typed as CacheListener but cast to TranslationRepository before observeString is used. A
     * repository of any other type makes bind throw ClassCastException.
     */
    private val translations: CacheListener
    /**
     * Set once by the constructor and never changed, so a holder always renders one kind of
     * widget: 0 downloads, 1 latest files, 2 wiki list, 3 single file, 4 single wiki article.
     */
    private val viewType: Int

    /**
     * Downloads-list row, recorded as viewType 0.
     */
    constructor(
        binding: ContactListBinding,
        navigator: ActivityNavigator,
        translationsRepository: CacheListener
    ) : super(binding) {
        this.viewType = 0
        this.navigator = navigator
        this.translations = translationsRepository
    }

    /**
     * Latest-files row, recorded as viewType 1 and routed to bindLatestFiles.
     */
    constructor(
        binding: EmptyStateBinding,
        navigator: ActivityNavigator,
        translationsRepository: CacheListener,
        imageLoader: AvatarImageLoader
    ) : super(binding) {
        this.viewType = 1
        this.navigator = navigator
        this.translations = translationsRepository
    }

    /**
     * Single-file card, recorded as viewType 3.
     */
    constructor(
        binding: ConversationItemBinding,
        urlNavigator: DeepLinkRouter,
        navigator: ActivityNavigator,
        intentHandler: IntentHandler,
        imageLoader: AvatarImageLoader,
        translationsRepository: CacheListener
    ) : super(binding) {
        this.viewType = 3
        this.navigator = navigator
        this.translations = translationsRepository
    }

    /**
     * Wiki-list row, recorded as viewType 2 and routed to bindLatestWikiArticles.
     */
    constructor(
        binding: AdapterItemWidgetLatestWikisBinding,
        navigator: ActivityNavigator,
        translationsRepository: CacheListener
    ) : super(binding) {
        this.viewType = 2
        this.navigator = navigator
        this.translations = translationsRepository
    }

    /**
     * Single wiki-article row, recorded as viewType 4, which bind handles in its else branch.
     */
    constructor(
        binding: TextRowBinding,
        navigator: ActivityNavigator,
        translationRepository: CacheListener
    ) : super(binding) {
        this.viewType = 4
        this.navigator = navigator
        this.translations = translationRepository
    }

    override fun bind(
        widget: WidgetItem,
        position: Int
    ) {
        // Branches that toggle views set both the shown and the hidden state, because a recycled
        // holder still shows whatever the previous item left.
        when (viewType) {
            0     -> {
                val adapter =
                    LatestFilesAdapter(navigator, 0)
                val widgetSettings =
                    widget.settings as DownloadsWidgetSettings
                val viewBinding = binding as ContactListBinding
                // The as-cast also smart-casts translations for the code that follows, which is
                // why the later observeString call needs no cast of its own.
                val emptyTextStatus =
                    (translations as TranslationRepository).observeString(
                        R.string.label_no_downloaded_files
                    )
                viewBinding.emptyText = emptyTextStatus
                // A custom title is used only if it has a non-whitespace character. Null, "" and "
                // " all fall back to the translated downloads title.
                if (widgetSettings.title != null && !widgetSettings.title!!.isBlank()
                ) {
                    viewBinding.title =
                        MutableLiveData(widgetSettings.title)
                } else {
                    viewBinding.title =
                        translations.observeString(
                            R.string.title_downloaded_files
                        )
                }
                // Flushes the title and empty-text bindings to the views now, before the list is
                // wired up, rather than at the next frame.
                viewBinding.executePendingBindings()
                val recyclerView = viewBinding.list
                // A new adapter and layout manager are attached on every bind, so no list state
                // carries over from an earlier item bound to this holder.
                recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                recyclerView.adapter = adapter
                // subtitle is passed as the view to show when the list has no items.
                recyclerView.setEmptyView(viewBinding.subtitle)
                val files =
                    widgetSettings.files
                // Items are replaced and the adapter notified while holding the adapter's monitor.
                // A null files list leaves the list empty, so the empty view shows.
                synchronized(adapter) {
                    adapter.items.clear()
                    files?.let {
                        adapter.items.addAll(it)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            1     -> bindLatestFiles(
                widget,
                position
            )
            2     -> bindLatestWikiArticles(
                widget,
                position
            )
            3     -> {
                val widgetModel = widget.model
                // Any other model, including null, leads to the no-file state in the else branch
                // below.
                if (widgetModel is SingleFileWidgetUiModel) {
                    val uiModel =
                        widgetModel
                    val settings =
                        widget.settings as SingleFileWidgetSettings
                    val viewBinding = binding as ConversationItemBinding
                    ViewUtils.setVisible(viewBinding.noContactText, false)
                    ViewUtils.setVisible(viewBinding.contactContainer, true)
                    // Tapping the card uses the ItemActionClickListener overload that takes this
                    // holder first. The sender label below uses the overload that takes the model
                    // first.
                    viewBinding.root.setOnClickListener(ItemActionClickListener(this, uiModel))
                    // A non-null settings title wins even if it is empty. Only a null title falls
                    // back to the file's display name.
                    viewBinding.subtitleText.text =
                        if (settings.title != null) settings.title else uiModel.displayName
                    // The type resolved from the display name picks both the avatar icon here and
                    // the type label below.
                    val type =
                        AttachmentTypeResolver.fromExtension(
                            uiModel.displayName
                        )
                    var iconRes = Coroutines.iconResource(type, false)
                    viewBinding.avatarImage.setImageResource(
                        iconRes
                    )
                    val subtitle = ArrayList<String>()
                    val resources = viewBinding.root.resources

                    // Label of the file type
                    iconRes = when (type) {
                        AttachmentType.POWERPOINT -> R.string.fileTypePpt
                        AttachmentType.IMAGE -> R.string.fileTypeImage
                        AttachmentType.CODE  -> R.string.fileTypeCode
                        AttachmentType.VIDEO -> R.string.fileTypeVideo
                        AttachmentType.AUDIO -> R.string.fileTypeAudio
                        AttachmentType.PDF   -> R.string.fileTypePdf
                        AttachmentType.EXCEL -> R.string.fileTypeExcel
                        else                 -> R.string.fileTypeDoc
                    }

                    subtitle.add(
                        resources.getString(
                            iconRes
                        )
                    )
                    // Subtitle parts accumulate in order: the type label first, then the date
                    // unless hidden. The pattern gives an abbreviated month, day and year, then a
                    // 12-hour time with an AM/PM marker, formatted in the device locale.
                    if (!settings.hideDate) {
                        subtitle.add(
                            SimpleDateFormat("MMM dd, yyyy, hh:mm a", Locale.getDefault())
                                .format(uiModel.fileDate)
                        )
                    }
                    // The sender is shown as link text with its own click listener. When hidden it
                    // is set to GONE, so it takes no space.
                    if (!settings.hideSender) {
                        viewBinding.fileOrigin.visibility = View.VISIBLE
                        viewBinding.fileOrigin.text =
                            uiModel.authorName
                        ViewUtils.setLinkText(
                            viewBinding.fileOrigin,
                            uiModel.authorName
                        )
                        viewBinding.fileOrigin.setOnClickListener(
                            ItemActionClickListener(
                                uiModel,
                                this
                            )
                        )
                    } else {
                        viewBinding.fileOrigin.visibility = View.GONE
                    }
                    // Parts are joined with the separator_space string, padded by one space on
                    // each side. With hideDate set only the type label remains, so no separator
                    // appears.
                    val subtitleText =
                        subtitle.joinToString(
                            " ${viewBinding.root.resources.getString(R.string.separator_space)} "
                        ) { it }
                    val spannableString = SpannableString(subtitleText)
                    viewBinding.titleText.text = spannableString
                    // LinkMovementMethod lets clickable spans in titleText react to taps.
                    viewBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // Empty state: the label comes from translations, the placeholder is shown and
                    // the card content is hidden.
                    val viewBinding =
                        binding as ConversationItemBinding
                    val translation =
                        (translations as TranslationRepository).observeString(
                            R.string.label_no_attached_files
                        )
                    viewBinding.emptyFileText = translation
                    ViewUtils.setVisible(
                        viewBinding.noContactText,
                        true
                    )
                    ViewUtils.setVisible(
                        viewBinding.contactContainer,
                        false
                    )
                }
            }
            else  -> {
                val viewBinding = binding as TextRowBinding
                val widgetModel = widget.model
                // If the model is not a WikiArticleWidgetUiModel, nothing is updated and the row
                // keeps its previous content.
                if (widgetModel is WikiArticleWidgetUiModel) {
                    val uiModel =
                        widgetModel
                    val article = uiModel.article
                    // The two visibilities are always opposite. A null article hides the article
                    // layout and shows titleView, which carries the empty-article text bound just
                    // below.
                    viewBinding.rootLayout.visibility =
                        if (article == null) View.GONE else View.VISIBLE
                    viewBinding.titleView.visibility =
                        if (article == null) View.VISIBLE else View.GONE
                    val emptyTextStatus =
                        (translations as TranslationRepository).observeString(
                            2131952856
                        )
                    viewBinding.emptyArticleText = emptyTextStatus
                    if (article != null) {
                        // A missing modified time yields an empty subtitle instead of leaving text
                        // from a recycled row.
                        viewBinding.subtitleView.text =
                            article.modified?.let { DimensionUtils.formatDate(it) } ?: ""
                        viewBinding.footerView.text =
                            article.title
                        // The row and the sender name get separate WikiArticleClickListener
                        // instances that differ only in their last argument: 0 for the row, 1 for
                        // the sender.
                        viewBinding.rootLayout.setOnClickListener(WikiArticleClickListener(article, this, 0))
                        viewBinding.detailView.text =
                            article.senderName
                        viewBinding.detailView.setOnClickListener(WikiArticleClickListener(article, this, 1))
                    }
                }
            }
        }
    }

    /**
     * Binds the empty text and title first, then attaches a fresh LatestFilesAdapter and fills it
     * from the item's LatestFilesWidgetUiModel.
     */
    private fun bindLatestFiles(
        widget: WidgetItem,
        position: Int
    ) {
        val adapter = LatestFilesAdapter(navigator, 1)
        val widgetSettings =
            widget.settings as LatestFilesWidgetSettings
        val viewBinding = binding as EmptyStateBinding
        val emptyTextStatus =
            (translations as TranslationRepository).observeString(
                2131952841
            )
        viewBinding.emptyText = emptyTextStatus
        // Unlike the downloads branch, this test checks only length. A title "  " is therefore
        // bound as is, and the check below then hides titleText. A title "" or null gets the
        // translated default and stays visible.
        if (widgetSettings.title != null && widgetSettings.title!!.length > 0
        ) {
            viewBinding.title =
                MutableLiveData(widgetSettings.title)
        } else {
            viewBinding.title =
                translations.observeString(
                    R.string.title_latest_files
                )
        }
        // Hide the title when it only contains whitespace
        viewBinding.titleText.visibility =
            if (widgetSettings.title != null
                && widgetSettings.title!!.length > 0
                && widgetSettings.title!!.trim().length == 0
            ) View.GONE else View.VISIBLE
        viewBinding.executePendingBindings()
        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context)
        recyclerView.adapter = adapter
        recyclerView.setEmptyView(viewBinding.countText)
        val widgetModel = widget.model
        // With any other model type, the fresh adapter stays empty. A null latestFiles or a null
        // files list also leaves it empty, so countText shows as the empty view.
        if (widgetModel is LatestFilesWidgetUiModel) {
            val appState = widgetModel

            val latestFiles = appState.latestFiles
            synchronized(adapter) {
                adapter.items.clear()
                if (latestFiles != null) {
                    val files = latestFiles.files
                    if (files != null) {
                        adapter.items.addAll(
                            files
                        )
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Follows the same steps for the wiki list, with a WikiBookmarkAdapter that receives navigator
     * and translations. The translated default title replaces only a null or empty title, and
     * there is no whitespace check or title hiding.
     */
    private fun bindLatestWikiArticles(
        widget: WidgetItem,
        position: Int
    ) {
        val adapter =
            WikiBookmarkAdapter(
                navigator,
                translations
            )
        val widgetSettings =
            widget.settings as LatestWikiArticlesWidgetSettings
        val viewBinding = binding as AdapterItemWidgetLatestWikisBinding
        val emptyTextStatus =
            (translations as TranslationRepository).observeString(
                R.string.label_no_starred_posts
            )
        viewBinding.emptyListText = emptyTextStatus
        if (widgetSettings.title != null && widgetSettings.title!!.length > 0) {
            viewBinding.title =
                MutableLiveData(widgetSettings.title)
        } else {
            viewBinding.title =
                translations.observeString(
                    R.string.title_latest_wiki_articles
                )
        }
        viewBinding.executePendingBindings()
        val wikiList = viewBinding.emptyStateList
        wikiList.layoutManager = LinearLayoutManager(binding.root.context)
        wikiList.adapter = adapter
        wikiList.setEmptyView(viewBinding.subtitleView)
        val widgetModel = widget.model
        if (widgetModel is LatestWikiArticlesWidgetUiModel) {
            val appState = widgetModel

            val wikiArticles = appState.latestWikiArticles
            // The whole article list replaces the adapter contents under the adapter's monitor
            // before the change is announced.
            synchronized(adapter) {
                adapter.items.clear()
                adapter.items.addAll(wikiArticles)
                adapter.notifyDataSetChanged()
            }
        }
    }
}

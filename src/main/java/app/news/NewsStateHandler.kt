/*
 * Binds news detail LiveData values into a FullScreenBinding and into the fragment's own binding,
 * with the kind chosen at construction. Kind 0 handles the loading or loaded item state: it stores
 * the item on the fragment, fills the article header, teaser and author, drives the loading
 * indicator and the comments child fragment, and sets up the translate and action buttons. The
 * first loaded state also registers further observers, guarded by a flag held by each handler
 * instance. Kind 1 sets the toolbar subtitle, and the remaining kind binds the page's sender.
 */
package app.news

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment

import actions.ActionsBindingHandler
import app.di.MultiActionLambda
import app.likes.FunctionObserver
import app.databinding.FullScreenBinding
import app.model2.News as NewsItem
import app.model2.ContactSummary as SenderInfo
import navigation.openComments
import app.deeplink.get
import analytics.ProcessingException
import app.model2.Sender
import analytics.ValueResult
import analytics.BaseResult
import storage.NewsContent
import ui.setAllOnClickListener
import ui.setVisible
import app.chat.ui.ViewUtils.visibilityOf
import app.lifecycle2.DimensionUtils.formatRelativeTime as formatDate

import kotlinx.coroutines.launch
import app.news.FeedItemClickListener2 as SenderClickListener
import app.news.CommentsClickListener as DetailClickListener

// kind 0 binds the loaded news item, kind 1 the toolbar subtitle, any other kind the page sender
class NewsStateHandler(val fragment: NewsDetailFragment, val itemBinding: FullScreenBinding, val kind: Int) : (Any?) -> Unit {

    /**
     * The binding comes first here, and the kind is fixed to 1, the toolbar subtitle.
     */
    constructor(itemBinding: FullScreenBinding, fragment: NewsDetailFragment) : this(fragment, itemBinding, 1)

    /**
     * Per handler instance; set on the first non-null loaded item, so the observers it guards are
     * added only once for this handler.
     */
    private var observersRegistered = false

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // Results that are neither a ProcessingException nor a ValueResult leave the views
                // untouched.
                val newsItemState = obj as BaseResult<*>?
                if (newsItemState is ProcessingException) {
                    fragment.showLoading(true)
                } else if (newsItemState is ValueResult) {
                    val viewModel = fragment.viewModel
                    // The timestamp is taken before launching, so the recorded visit time is when
                    // the state arrived, not when the coroutine runs.
                    val currentTimeMillis = System.currentTimeMillis()
                    if (viewModel.settings.preferences.isTrackingEnabled()) {
                        viewModel.launch { viewModel.recordVisit(currentTimeMillis) }
                    }
                    // A null item leaves the views and the loading indicator as they were.
                    val newsItem = newsItemState.value as NewsItem?
                    if (newsItem != null) {
                        val commentsLocked = newsItem.commentsFrozen
                        val permissions = newsItem.permissions
                        val commentsEnabled = newsItem.commentsEnabled
                        // Stored before the article block, which reads the item back through
                        // fragment.newsContent rather than through newsItem.
                        fragment.newsContent = NewsContent(newsItem)
                        fragment.bindNews(newsItem)
                        itemBinding.articleContainer.visibility = visibilityOf(fragment.viewModel.isArticle)
                        if (fragment.viewModel.isArticle) {
                            val headerBinding = fragment.binding
                            val content = fragment.newsContent
                            if (content != null) {
                                val item = content.news
                                val dateText = headerBinding.dateText
                                val publishDate = item.publishDate
                                val translatedTitle = item.titleTranslation
                                val formattedDate = if (publishDate != null) {
                                    formatDate(publishDate, fragment.resources)
                                } else {
                                    null
                                }
                                // A missing publish date shows empty text, not the previous item's
                                // date.
                                dateText.text = formattedDate ?: ""
                                headerBinding.titleText.text =
                                    if (!item.isTranslationDisplayed || translatedTitle.isNullOrEmpty()) item.title else translatedTitle
                            }
                            val imageBinding = fragment.binding
                            val rootView = imageBinding.rootView
                            val teaserImage = imageBinding.articleTeaserImage
                            val context = rootView.context
                            // screens with a diagonal of at least seven inches get a taller teaser image
                            val displayMetrics = context.resources.displayMetrics
                            // xdpi and ydpi are physical pixels per inch, so this gives inches.
                            // For example, 2.5 by 5 inches gives a diagonal of about 5.59, so the
                            // layout is left unchanged, while 6 by 8 gives 10, which passes.
                            val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
                            val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
                            if (Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble()) >= 7.0) {
                                // 250 dp converted to pixels and truncated; at density 2.0 this is
                                // 500 px.
                                val height = (250 * fragment.resources.displayMetrics.density).toInt()
                                val layoutParams = teaserImage.layoutParams
                                layoutParams.height = height
                                teaserImage.layoutParams = layoutParams
                                if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    // FIT_XY stretches the image to fill the box in landscape,
                                    // while CENTER_CROP keeps its aspect ratio and crops it.
                                    teaserImage.scaleType = ImageView.ScaleType.FIT_XY
                                } else {
                                    teaserImage.scaleType = ImageView.ScaleType.CENTER_CROP
                                }
                            }
                            val showTeaser = newsItem.showTeaserWithText
                            val teaserImageId = newsItem.teaserImageWideFileId
                            // showTeaserWithText is nullable, so null counts as not showing; both
                            // the flag and a non-empty wide image id are needed.
                            if (showTeaser == true && !teaserImageId.isNullOrEmpty()) {
                                val senderId = newsItem.teaserImageWideSenderId
                                if (senderId != null) {
                                    fragment.imageLoader.loadFile(
                                        teaserImageId, senderId, newsItem.teaserImageName,
                                        fragment.viewLifecycleOwner, fragment.imageLoader.fileSignature(teaserImageId)
                                    ).into(teaserImage)
                                }
                                teaserImage.visibility = View.VISIBLE
                            } else {
                                teaserImage.visibility = View.GONE
                            }
                            val teaserBinding = fragment.binding
                            val teaserContent = fragment.newsContent
                            if (teaserContent != null) {
                                val item = teaserContent.news
                                val translatedTeaser = item.teaserTranslation
                                // The divider and the teaser text are shown or hidden together,
                                // and the translation is chosen by the same rule as the title.
                                if (item.showTeaserWithText == true) {
                                    teaserBinding.teaserText.text =
                                        if (!item.isTranslationDisplayed || translatedTeaser.isNullOrEmpty()) item.teaserText else translatedTeaser
                                    teaserBinding.teaserDivider.visibility = View.VISIBLE
                                    teaserBinding.teaserText.visibility = View.VISIBLE
                                } else {
                                    teaserBinding.teaserText.visibility = View.GONE
                                    teaserBinding.teaserDivider.visibility = View.GONE
                                }
                            }
                            val senderResponse = newsItem.author
                            // A missing author, or one that does not convert to a Sender, leaves
                            // the sender container's visibility unchanged.
                            if (senderResponse != null) {
                                val sender = senderResponse.toSender()
                                if (sender != null) {
                                    val senderBinding = fragment.binding
                                    val imageLoader = fragment.imageLoader
                                    val avatar = sender.imageUrls.avatar
                                    val slug = sender.slug
                                    val color = sender.color
                                    val senderAvatar = senderBinding.senderAvatar
                                    imageLoader.showAvatar(avatar, slug, color, senderAvatar.avatarImage, senderAvatar.avatarPlaceholder)
                                    senderBinding.senderName.text = sender.displayName
                                    val senderContainer = senderBinding.senderContainer
                                    senderContainer.visibility = View.VISIBLE
                                    senderContainer.setOnClickListener(SenderClickListener(fragment, sender, 0))
                                }
                            }
                        }
                        // An incomplete item is displayed with the loading indicator still
                        // showing.
                        if (newsItem.isComplete) {
                            fragment.showLoading(false)
                        } else {
                            fragment.showLoading(true)
                        }
                        // The comments child fragment may be absent, in which case comment binding
                        // is skipped.
                        val commentsFragment = fragment.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment?
                        if (commentsFragment != null) {
                            commentsFragment.setNews(newsItem)
                            fragment.refreshComments()
                            commentsFragment.binding.commentInput.binding.attachButton.visibility =
                                if (commentsFragment.viewModel.isAttachmentEnabled()) View.VISIBLE else View.GONE
                        }
                        val openCommentsOnStart = fragment.viewModel.openCommentsOnStart
                        // Opens the comments at most once: the flag is cleared afterwards, so
                        // later states do not reopen them.
                        if (openCommentsOnStart == true && commentsEnabled == true && permissions?.comment == true) {
                            openComments(
                                fragment.hostActivity(), fragment.viewModel.commentTarget, commentsLocked,
                                commentsEnabled == true && permissions?.comment == true && commentsLocked == false
                            )
                            fragment.viewModel.openCommentsOnStart = false
                        }
                        // Queued 100 ms later on the scroll container, so it runs after this call
                        // returns; it is queued again on every loaded item.
                        fragment.binding.scrollContainer.postDelayed(androidx.lifecycle.Y_2(fragment, 12), 100L)
                        // The observers are registered once, on the first loaded state for this
                        // view lifecycle.
                        if (!observersRegistered) {
                            fragment.viewModel.detailState.observe(fragment.viewLifecycleOwner, DetailBindingHandler(itemBinding, 1))
                        }
                        val translateButton = itemBinding.translateButton
                        // Shown only when translation is enabled in the settings and at least one
                        // of title, teaser or content can be translated.
                        translateButton.setVisible(
                            fragment.viewModel.settings.isTranslationEnabled() &&
                                (newsItem.isTitleTranslatable || newsItem.isTeaserTranslatable || newsItem.isContentTranslatable)
                        )
                        // The label depends on whether a translation is currently displayed; the
                        // view model resolves both strings by resource id.
                        translateButton.text = if (newsItem.isTranslationDisplayed) {
                            fragment.viewModel.getString(2131952672)
                        } else {
                            fragment.viewModel.getString(2131952810)
                        }
                        // setOnClickListener replaces the previous listener, so repeated states
                        // need no guard here, unlike the observers.
                        translateButton.setOnClickListener(DetailClickListener(fragment, 3))
                        val articleActions = itemBinding.articleActions
                        articleActions.primaryButton.setOnClickListener(DetailClickListener(fragment, 4))
                        articleActions.secondaryButton.setOnClickListener(DetailClickListener(fragment, 5))
                        // The flag is set only here, after the detail-state check above has read
                        // it. Both guarded blocks therefore run in the same first call, and
                        // neither runs again for this handler.
                        if (!observersRegistered) {
                            observersRegistered = true
                            fragment.viewModel.actionState.observe(fragment.viewLifecycleOwner, ActionsBindingHandler(articleActions, 8))
                            // The podcast status shows the row of the player's state (listen, pause or loading), where the podcast button shows.
                            fragment.viewModel.actionState.observe(fragment.viewLifecycleOwner, FunctionObserver(8, MultiActionLambda(itemBinding.sectionInclude, 8)))
                        }
                        articleActions.podcastButton.visibility = if (
                            fragment.viewModel.settings.preferences.featureFlags.get("article_podcast", false)
                        ) View.VISIBLE else View.GONE
                        // The section follows the podcast button, so the podcast status row
                        // appears only when the button does.
                        itemBinding.sectionInclude.root.visibility = articleActions.podcastButton.visibility
                    }
                }
            }

            1 -> {
                val state = obj as Boolean?
                val toolbar = itemBinding.toolbar
                var subtitle = ""
                // Null counts as not true, so the subtitle is shown for null and false and cleared
                // only for true.
                if (state != true) {
                    subtitle = fragment.getString(R.string.news_details_actionbar_subtitle)
                }
                toolbar.subtitle = subtitle
            }

            else -> {
                val sender = obj as SenderInfo?
                if (sender != null) {
                    val imageLoader = fragment.imageLoader
                    val avatar = sender.imageUrls.avatar
                    val slug = sender.slug
                    val color = sender.color
                    // The avatar goes into the fragment's binding, while the name and click target
                    // are in the item binding.
                    val avatarImage = fragment.binding.pageAvatar.avatarImage
                    imageLoader.showAvatar(avatar, slug, color, avatarImage, fragment.binding.pageAvatar.avatarPlaceholder)
                    itemBinding.pageName.text = sender.displayName
                    val pageCommunityGroup = itemBinding.pageCommunityGroup
                    // Every view in the group gets the same listener, so a click anywhere on the
                    // page header acts alike.
                    pageCommunityGroup.setAllOnClickListener(SenderClickListener(fragment, sender, 1))
                }
            }
        }
    }
}

/*
 * Shows a timeline feed in a RecyclerView and routes each row callback to navigation or to
 * TimelineViewModel. onCreate starts the first load, and onViewCreated connects the view model's
 * and InvalidationTracker's LiveData to the refresh indicator, the empty view, toasts and the
 * adapter. It also adds scroll handling that reports row impressions and the list position.
 * onResume reloads a stale personal timeline and posts a delayed auto-refresh start on the main
 * looper, which onPause cancels. Many small interface overrides forward to a shared handler, and
 * the lazily built adapter takes the fragment itself as most of its listeners.
 */
package app.timeline2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.chat.TimelineUIListItem
import app.news.FeedType
import com.quaranix.messenger.android.R
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dashboard.HiltMenuFragment1 as BaseFragment
import category.CategoryViewModel
import app.databinding.FragmentTimelineBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseLikeResponse
import core.MimeTypeGuesser
import decoration.TimelineItemDecoration
import download.DownloadListener
import feed.FeedListener
import gallery.ImageClickListener
import host.TimelineHost
import items.ProfileArgs
import items.TimelineItemModel
import kotlinx.coroutines.launch
import links.LinkClickListener
import app.model2.Sender
import model.UserProfile
import navigation.FeatureManager
import app.moreoptions.MoreOptionItem
import repository.TimelineRepository
import session.SessionManager
import sync.InvalidationTracker
import ui.fadeIn
import app.binding.viewBinding
import analytics.CacheListener
import androidx.lifecycle.MediatorLiveData
import app.callbacks.TextCallback
import app.chat.AppPreferences
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.lifecycle2.UrlResolver
import app.model2.User
import app.news.TwoStringCallback
import app.photo.detail.ImagePicker
import app.recycler.EdgeSpacingItemDecoration
import app.shareitem.OnClickShareItemHandler
import io.noties.markwon.Markwon

/**
 * Displays a timeline feed.
 */
class TimelineFragment : BaseFragment(),
    TimelineItemListener, MoreOptionsListener, SenderClickListener, LinkClickListener, ImageClickListener,
    PostActionListener, FileClickListener, CategoryListener, ItemVisibilityListener, CreateTypeListener,
    FeedListener, RefreshListener, ShareListener, DownloadListener, StoryListener,
    OnDocumentFileClickListener, AttachmentRepository, TextCallback, ImagePicker, TwoStringCallback, Action1, ClickSender,
    OnClickShareItemHandler, ChannelRepository, MoreOptionListener, ArticleTimelineDataSerializer, FileDao {

    /**
     * Read by several handlers; it must be assigned before they run, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timelineRepository: TimelineRepository

    /**
     * Read in onCreate for the filter menu and in timelinePermissions' getters, so it must be set
     * before onCreate.
     */
    lateinit var featureManager: FeatureManager

    /**
     * Set to true on the first list delivery in onViewCreated; no shown code sets it back to
     * false.
     */
    var hasLoaded = false

    lateinit var mimeTypeGuesser: MimeTypeGuesser

    /**
     * Its invalidations trigger a refresh, and its lastUpdateTime is what onResume uses to judge
     * staleness.
     */
    lateinit var invalidationTracker: InvalidationTracker

    /**
     * Set only when the attaching context implements TimelineHost; otherwise it stays null and
     * onShown skips the host call.
     */
    private var host: TimelineHost? = null

    lateinit var sessionManager: SessionManager

    val viewModel by viewModels<TimelineViewModel>()

    private val categoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to this fragment rather than to the view lifecycle, and created on first use
        // without locking.
        ViewModelProvider(this)[CategoryViewModel::class.java]
    }

    /**
     * Valid only between view creation and destruction; the observers below use viewLifecycleOwner
     * so they stop with the view.
     */
    val binding by viewBinding(FragmentTimelineBinding::bind)

    /**
     * Built on the first .value read in onViewCreated, because it reads viewLifecycleOwner, which
     * throws before a view exists. The three lambdas open the post, kudos and poll create screens
     * from the create card.
     */
    private val timelineAdapter = lazy { TimelineAdapter(imageLoader, coilImageLoader, imageUrlFormatter, sharedPrefsStorage, featureManager,
        translationsRepository, markwon, viewLifecycleOwner, user, this, { onCreateTypeSelected(TimelineCreateType.POST) }, this, this, this, this, this,
        { onCreateTypeSelected(TimelineCreateType.KUDOS) }, { onCreateTypeSelected(TimelineCreateType.POLL) }, this, this, this,
        spacingItemDecoration, timelinePermissions, this, this, this, this) }
    private val itemSpacing = lazy { TimelineItemDecoration() }
    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val layoutManager = lazy { LinearLayoutManager(requireContext()) }
    /**
     * Bound to the main looper, so the auto-refresh start runs on the UI thread.
     */
    private val autoRefreshHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks in onPause matches the task posted by
     * scheduleAutoRefresh.
     */
    private val startAutoRefreshTask = Runnable { viewModel.startAutoRefresh() }

    /**
     * Observers are registered before the adapter and listeners are attached, and all of them end
     * with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            binding.emptyInclude.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
        // Any invalidation, whatever its value, triggers a refresh load.
        invalidationTracker.invalidations.observe(viewLifecycleOwner) {
            viewModel.loadTimeline(isRefresh = true)
        }

        // The lazy layout manager and decoration are created here on first use and attached before
        // the adapter.
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager.value
        recyclerView.addItemDecoration(itemSpacing.value)
        recyclerView.adapter = timelineAdapter.value

        // screenConfig yields "TIMELINE" only for the personal feed, so only the personal timeline
        // hosted in HomeActivity resets its subscriptions here.
        if (screenConfig.screenName == "TIMELINE" && activity is HomeActivity) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.clearActiveSubscriptionsAndSubscribeToTimeline()
            }
        }

        // The welcome line above the list follows the view model's page state while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { TimelineStartedLauncher(this@TimelineFragment)() }

        // A socket event of an item that the store does not hold yet reloads the first page, which brings it in.
        // A like count of a listed item updates that item (TimelineEventHandler's like event).
        viewModel.errorState.observe(viewLifecycleOwner) {
            if (it is WebSocketResponseTimelineLikeWebSocketResponseLikeResponse) {
                // A like response without content is ignored, and the other fields are passed
                // unchanged to the view model.
                it.content?.let { c -> viewModel.onLikeUpdated(c.target.id, c.sender.id, c.count, c.created, c.senderReaction, c.allReactionsByCount) }
            } else if (it != null) viewModel.loadTimeline(false)
        }

        // Each new list replaces the adapter's list; the impression check waits for both the diff
        // commit and the next layout, so it sees the new rows.
        viewModel.timelineItems.observe(viewLifecycleOwner) { items ->
            hasLoaded = true
            // The rows that the new list shows count as seen once it is applied and they are laid out.
            timelineAdapter.value.submitList(items) { recyclerView.doOnLayout { TimelineImpressionTracker(this, 1).run() } }
            // Like subscriptions are renewed for every delivered list, including refreshes.
            viewModel.subscribeToLikes(items)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Impressions are counted only once scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) TimelineImpressionTracker(this@TimelineFragment, 1).run()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll step hands the last visible position and the total count to the
                // view model; for example, position 19 of 20 items means the last row is on
                // screen.
                viewModel.onListScrolled(
                    layoutManager.value.findLastVisibleItemPosition(),
                    timelineAdapter.value.itemCount
                )
            }
        })

        val swipeRefreshLayout = binding.swipeRefreshLayout
        // Color resource for the refresh indicator
        swipeRefreshLayout.setColorSchemeColors(swipeRefreshLayout.context.getColor(2131099675))
        // A pull gesture reloads the timeline as a refresh, and the refreshing LiveData above
        // turns the indicator off.
        swipeRefreshLayout.setOnRefreshListener { viewModel.loadTimeline(isRefresh = true) }
    }

    override fun onEditOption(moreOptionItem: MoreOptionItem) {
        // Opens the item option screen with kind 10; onReportOption uses kind 12 for the same item
        // id.
        navigator.openItemOption(moreOptionItem.id, 10)
    }

    override fun onCopyLinkOption(moreOptionItem: MoreOptionItem) {
        viewModel.shareItemLink(requireContext(), moreOptionItem.id)
    }

    override fun onRemovePost(postId: String) {
        viewModel.removePost(postId)
    }

    override fun onSenderClick(sender: Sender) {
        try {
            // For ordinals 1 to 3, tapping the feed's own sender does not navigate; it observes
            // feedSenderEvent and scrolls to the top. Any other sender, or any other ordinal,
            // opens that sender.
            when (viewModel.feedType.ordinal) {
                1, 2, 3 -> {
                    if (!viewModel.isCurrentSender(sender)) {
                        navigator.openSender(sender)
                        return
                    }
                    viewModel.feedSenderEvent.observe(viewLifecycleOwner) { scrollToTop() }
                }
                else -> navigator.openSender(sender)
            }
        } catch (e: Exception) {
            // Any exception is handed to the error handler, and showOpenError then shows the
            // open-error messages as toasts.
            viewModel.errorHandler.handleError(e)
            showOpenError()
        }
    }

    override fun onFileClick(downloadUrl: String, fileName: String?) {
        // The MIME type is guessed from the download URL string.
        navigator.openFile(downloadUrl, mimeTypeGuesser.guess(downloadUrl))
    }

    override fun onShown() {
        super.onShown()
        if (viewModel.appConfig.isCreateEnabled()) {
            // Observed with the fragment as owner, so the floating button's visibility keeps
            // following canCreatePost while the fragment lives, not just while its view lives.
            viewModel.canCreatePost.observe(this) { canCreate ->
                (activity as? HomeActivity)?.binding?.floatActionButton?.visibility =
                    if (canCreate) View.VISIBLE else View.GONE
            }
            if (activity is HomeActivity) {
                val floatActionButton = (activity as HomeActivity).binding.floatActionButton
                floatActionButton.fadeIn(200L)
            }
        }
        viewModel.analytics.trackScreen("Timeline")
        // The host is cast to HomeActivity, which throws ClassCastException if any other
        // TimelineHost attached.
        host?.let { (it as HomeActivity).onTimelineShown() }
    }

    override fun scrollToTop() {
        // Scrolling is skipped on an empty list.
        if (timelineAdapter.value.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    fun onCreateTypeSelected(createType: TimelineCreateType) {
        // Ordinals 0 and 1 open the shared poll or kudos screen with the type passed through, and
        // 2 opens the post screen. Any other ordinal throws before onCreateOpened runs.
        when (createType.ordinal) {
            0, 1 -> navigator.openCreatePollOrKudos(
                this,
                viewModel.senderId,
                viewModel.senderName,
                viewModel.feedType,
                createType
            )
            2 -> navigator.openCreatePost(this, viewModel.senderId, viewModel.senderName, null, viewModel.belroRel)
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.onCreateOpened()
    }

    override fun onReportOption(moreOptionItem: MoreOptionItem) {
        navigator.openItemOption(moreOptionItem.id, 12)
    }

    fun openItemDetail(timelineItem: TimelineItemModel) {
        val item = timelineItem.item
        // Story posts are opened with the story flag so they show in the story viewer.
        navigator.openTimelineItem(item.id, isStory = item.type == TimelineItemType.STORY_POST)
    }

    fun onTimelineItemClick(timelineItem: TimelineItemModel) {
        try {
            val item = timelineItem.item
            when (item.type) {
                TimelineItemType.POST -> navigator.openTimelineItem(item.id)
                TimelineItemType.MESSAGE -> {
                    // A message share with no target params does nothing.
                    val params = item.shared?.user?.target?.params
                    if (params != null) {
                        navigator.openConversation(
                            false,
                            params.id ?: "",
                            params.displayName ?: "",
                            params.imageUrl ?: "",
                            null
                        )
                    }
                }
                // A missing workspace id opens the workspace with an empty id.
                TimelineItemType.COMMUNITY -> navigator.openWorkspace(item.shared?.workspace?.id ?: "")
                TimelineItemType.PAGE -> {
                    // The observer is added before resolveSlug, so a resolved page, or a null that
                    // falls back to the item detail, reaches it. With no slug, only an earlier
                    // stored value would trigger it.
                    viewModel.pageResolved.observe(viewLifecycleOwner) { page ->
                        if (page == null) {
                            openItemDetail(timelineItem)
                        } else {
                            navigator.openPage(page)
                        }
                    }
                    val slug = item.shared?.page?.target?.params?.slug
                    if (slug != null) {
                        viewModel.resolveSlug(slug, TimelineItemType.PAGE)
                    }
                }
                TimelineItemType.USER -> {
                    // When the shared user has no params, the profile opens with
                    // UserProfile.EMPTY.
                    var profileArgs = ProfileArgs(UserProfile.EMPTY)
                    val params = item.shared?.user?.target?.params
                    if (params != null) {
                        profileArgs = ProfileArgs(
                            UserProfile(
                                id = params.id ?: "",
                                displayName = params.displayName,
                                imageUrl = params.imageUrl,
                                typeName = params.typeName
                            )
                        )
                    }
                    navigator.openProfile(profileArgs.profile)
                }
                TimelineItemType.EVENT -> {
                    val slug = item.shared?.event?.slug
                    if (slug != null) {
                        viewModel.resolveSlug(slug, TimelineItemType.EVENT)
                    }
                    // The observer is added after resolveSlug; LiveData still delivers its latest
                    // value when observation starts.
                    viewModel.eventResolved.observe(viewLifecycleOwner) { event ->
                        navigator.openEvent(event)
                    }
                }
                else -> navigator.openTimelineItem(item.id)
            }
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
            showOpenError()
        }
    }

    fun showOpenError() {
        // Clearing this owner's observers first keeps repeated errors from stacking duplicate
        // toast observers.
        viewModel.openErrorEvent.removeObservers(viewLifecycleOwner)
        viewModel.openErrorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onTimelineItemShown(timelineItem: TimelineItemModel) {
        // Each row shown is marked as seen, and its details are loaded, every time it appears.
        viewModel.markAsSeen(timelineItem)
        viewModel.loadItemDetails(timelineItem)
    }

    fun scheduleAutoRefresh() {
        // Returns only when both auto refresh and live update are off; either one enabled
        // schedules the start.
        if (!viewModel.appConfig.settings.isAutoRefreshEnabled() && !viewModel.appConfig.isLiveUpdateEnabled()) {
            return
        }
        // The start is delayed by 1000 ms on the main looper. The posted task is removed in
        // onPause, so it does not run after a pause that comes within that second.
        autoRefreshHandler.postDelayed(startAutoRefreshTask, 1000L)
    }

    override fun onLinkClick(url: String) {
        // A new TimelineLinkOpener is made for each click; it gets the feed's sender id and feed
        // type.
        linkOpener.open(url, viewModel.senderId, viewModel.feedType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 3 on the personal timeline is consumed here whatever the result code, and only
        // RESULT_OK marks a new post and hides the empty view. Any other request goes to super.
        if (requestCode == 3 && viewModel.isPersonalTimeline()) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onPostCreated()
                binding.emptyInclude.visibility = View.GONE
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLoadCategory(categoryId: String, onResult: (Any?) -> Unit) {
        // Delegates to the category view model, which calls onResult when it finishes.
        categoryViewModel.loadCategory(categoryId, onResult)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TimelineHost) {
            host = context
        }
    }

    override fun onImagesClick(position: Int, list: List<Any>) {
        navigator.openImages(position, list)
    }

    /**
     * The first load runs only on a fresh start; after recreation, the view model's existing data
     * is observed instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (featureManager.isTimelineFilterEnabled() && activity is HomeActivity) {
            enableMenu()
        }
        if (savedInstanceState == null) {
            viewModel.loadTimeline(isRefresh = false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending task first keeps an unstarted refresh from beginning after the
        // pause.
        autoRefreshHandler.removeCallbacks(startAutoRefreshTask)
        viewModel.pauseAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isPersonalTimeline()) {
            // Example: a last update 90000 ms ago exceeds 60000, so with the first visible row at
            // 0 or 1 the list reloads. An empty list reports -1, which is also below 2.
            val timeSinceLastFetch = System.currentTimeMillis() - invalidationTracker.lastUpdateTime
            val timeThreshold = 60000L
            // Reload when the data is stale and the list is still near the top
            if (timeSinceLastFetch > timeThreshold && layoutManager.value.findFirstVisibleItemPosition() < 2) {
                viewModel.loadTimeline(isRefresh = false)
            }
        }
        // Scheduling runs on every resume, after any staleness reload, and is paired with the
        // cancellation in onPause.
        scheduleAutoRefresh()
        viewModel.subscribeToPersonalTimeline()
    }

    override fun onDeleteOption(moreOptionItem: MoreOptionItem) {
        // Deletion is left to the view model; the list updates when it posts new items.
        viewModel.deleteTimelineItem(moreOptionItem.id)
    }

    /** The screen that this timeline stands in: "TIMELINE" for the personal timeline, else its feed type. */
    private val screenConfig get() = ScreenConfig(if (viewModel.feedType == FeedType.PERSONAL_TIMELINE) "TIMELINE" else viewModel.feedType.name)

    /**
     * A getter, so every read builds a new opener around urlNavigator.
     */
    private val linkOpener get() = TimelineLinkOpener(urlNavigator)

    /** The rows' layout manager, as the impression tracker reads it. */
    val layoutManagerLazy get() = layoutManager

    /**
     * Lets the fragment add its options menu; onCreate calls it only when the timeline filter is
     * enabled in HomeActivity.
     */
    fun enableMenu() = setHasOptionsMenu(true)

    /**
     * A row shown for the most part: its item is reported as seen in the stream (an impression). A list update since the
     * row was seen leaves its holder without a position until the next layout: it is then left for the next round.
     */
    suspend fun trackItemImpression(view: View, holder: RecyclerView.ViewHolder, itemHolder: BaseTimelineItemViewHolder) {
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        // A position whose item or item id is missing ends the call without reporting.
        val itemId = timelineAdapter.value.getItem(position)?.timelineItem?.itemId ?: return
        // The pending set holds only this id while AnalyticsReportJob is built over the view
        // model, and it is emptied right after.
        viewModel.pendingRequests += itemId
        AnalyticsReportJob(viewModel)
        viewModel.pendingRequests.clear()
    }

    /** Opens a row's details (a story in the story viewer). */
    override fun openTimelineItem(item: TimelineUIListItem) {
        val timelineItem = item.timelineItem
        // Works from the UI item's itemId and itemType rather than a TimelineItemModel.
        navigator.openTimelineItem(timelineItem.itemId, isStory = timelineItem.itemType == TimelineItemType.STORY_POST)
    }

    /** The app-wide members the rows need that its injector leaves out, from the fragment's component. */
    private val appComponent get() = (generatedComponent() as di.FragmentComponentImpl).appComponent
    /**
     * Each member is resolved once, on first use, from the app component's providers; a provider
     * of another type makes the cast throw ClassCastException.
     */
    private val imageLoader by lazy { appComponent.avatarImageLoader.get() as AvatarImageLoader }
    private val coilImageLoader by lazy { appComponent.imageLoaderProvider.get() as coil.ImageLoader }
    private val imageUrlFormatter by lazy { appComponent.imageUrlFormatter.get() as UrlResolver }
    private val translationsRepository by lazy { appComponent.translationsRepositoryProvider.get() as CacheListener }
    private val markwon by lazy { appComponent.markwonProvider.get() as Markwon }

    /** The signed-in user that the create-item card shows. */
    private val user = MediatorLiveData<User>()

    /** The space between the footer rows of a post card. */
    private val spacingItemDecoration by lazy { EdgeSpacingItemDecoration(DimensionUtils.dp(8), 0, false) }

    /** What the user may do on this timeline's rows. */
    private val timelinePermissions = object : KudosViewModel {
        // The subscribe icon is always allowed, and tipping is never allowed; the other flags are
        // re-read on every access.
        override val shouldShowSubscribeIcon get() = true
        override val shouldShowBookmarkIcon get() = featureManager.isBookmarkEnabled()
        override val kudosEnabled get() = featureManager.isCustomKudosEnabled()
        override val canCreateItem get() = viewModel.appConfig.isCreateEnabled()
        override val canTip get() = false
    }

    override fun markAsRead(item: TimelineUIListItem) {
        // The view model marks the shared item as read.
        viewModel.markShareRead(item)
    }

    override fun onText(url: String) = onLinkClick(url)

    /**
     * A null list becomes empty and null entries are dropped before the gallery opens.
     */
    override fun showImages(i: Int, list: List<*>?) = onImagesClick(i, list.orEmpty().filterNotNull())

    /**
     * Opens a one-image gallery of first at position 0.
     */
    override fun onStringPair(first: String, second: String) = onImagesClick(0, listOf(first))

    /**
     * Forwards to onSenderClick, so the feed-type rules and the error handling there apply.
     */
    override fun onSenderClicked(sender: Sender) = onSenderClick(sender)

    /** The sheet's row that it always shows, a story's too: share the item's link. */
    override fun onSecondaryAction(moreOptionItem: MoreOptionItem) = onCopyLinkOption(moreOptionItem)

    /** The row that the sheet shows where the item is reportable (its showEditOption): report the item. */
    override fun onEditSelected(moreOptionItem: MoreOptionItem) = onReportOption(moreOptionItem)

    /**
     * Forwards to onDeleteOption, which removes the item through the view model.
     */
    override fun onDeleteSelected(moreOptionItem: MoreOptionItem) = onDeleteOption(moreOptionItem)

    /** The timeline's sheet shows no pin row (onMoreOptionClicked opens it with pin off). */
    override fun onPinSelected(moreOptionItem: MoreOptionItem) {}

    /** A row's more icon opens the item's options sheet (TimelineBottomSheet.showFor: kind 12's gates). */
    override fun onMoreOptionClicked(item: app.model2.TimelineItem?, view: View) {
        // A null item returns without showing a sheet; the sheet reads its permissions from the
        // feature manager's prefs.
        TimelineBottomSheet.showFor(requireActivity(), item ?: return, featureManager.prefs.permissions, this)
    }

    /**
     * Static so that list bindings can set like labels without a fragment instance.
     */
    companion object {
        /**
         * The like button's label of a row: the user's own reaction (its emoji among the offered
         * [reactions]) when the user reacted, else empty ([flags] 112: a timeline row, 48: a comment).
         */
        @JvmStatic
        fun setLikeText(context: Context, likedBySender: Boolean, senderReaction: String?, textView: TextView, reactions: List<*>?, flags: Int) {
            // Example: with likedBySender true and senderReaction equal to an entry's
            // reactionType, the label is that entry's fallbackUnicode. With no matching entry or
            // no reactions, it is the "you" string, and when not liked it is empty.
            val own = reactions?.firstOrNull { (it as LikeCountItemEntity?)?.reactionType == senderReaction } as LikeCountItemEntity?
            textView.text = if (likedBySender) own?.fallbackUnicode ?: context.getString(R.string.you) else ""
        }
    }
}

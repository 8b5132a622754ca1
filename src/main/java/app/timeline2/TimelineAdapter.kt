/*
 * Supplies the rows of a paged timeline to a RecyclerView, with an optional create-item card in
 * row 0. Items come from an AsyncPagedListDiffer that is fed through submitList. getItem,
 * getItemCount, getItemId and getItemViewType all shift positions by one whenever
 * timelinePermissions.canCreateItem is true. The flag is read on every call rather than cached, so
 * a change in it moves every row. getItemViewType turns each item's type into a view type, and
 * onCreateViewHolder picks a holder class and layout binding for it, handing over the
 * constructor's loaders, preferences and click handlers. Most holders get a block ending in
 * showMoreOptions, which maps the holder's current position back to an item for
 * onClickTimelineItem.
 */
package app.timeline2

import analytics.CacheListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ItemDiffCallback
import app.callbacks.TextCallback
import app.chat.AppPreferences
import app.chat.TimelineUIListItem
import app.timeline2.HeaderListUpdateCallback as WrapperAdapter
import app.databinding.CardContentBinding
import app.databinding.CardListBinding
import app.databinding.AdapterItemSharedPageCommunityBinding
import app.databinding.StoryTimelineBinding
import app.databinding.TimelineBinding
import app.databinding.AdapterItemTimelineShareBlogBinding as TimelineBlogBinding
import app.databinding.TimelineHeaderBinding
import app.databinding.TimelinePostBinding
import app.databinding.AdapterItemTimelineSharedEventBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import app.lifecycle2.UrlResolver
import app.news.TwoStringCallback
import app.photo.detail.ImagePicker
import app.recycler.EdgeSpacingItemDecoration
import app.shareitem.OnClickShareItemHandler
import app.timeline.details.TimelineDetailAdapter
import coil.ImageLoader
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.BLOG
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.COMMUNITY
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.CREATE_ITEM
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.EVENT
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.INSIGHTS_SURVEY
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.PAGE
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.POST
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.PRAISE
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.SHARED_POST
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.STORY_POST
import com.quaranix.messenger.android.io.model.receive.TimelineItemType.WIKI
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import io.noties.markwon.Markwon
import ui.list.ItemViewHolder

/**
 * The constructor only gathers loaders, settings and click handlers; the adapter keeps no state of
 * its own besides the differ, and passes these values through to the view holders it creates.
 */
class TimelineAdapter(
    private val imageLoader: AvatarImageLoader,
    private val coilImageLoader: ImageLoader,
    private val imageUrlFormatter: UrlResolver,
    private val sharedPrefsStorage: AppPreferences,
    private val featureManager: FeatureFlags,
    private val translationsRepository: CacheListener,
    private val markwon: Markwon,
    private val lifecycleOwner: LifecycleOwner,
    private val user: MediatorLiveData<app.model2.User>,
    val onClickTimelineItem: OnDocumentFileClickListener,
    private val onClickTimelineCreateItem: () -> Unit,
    private val onClickMarkAsReadHeader: AttachmentRepository,
    private val linkMessageClickedHandler: TextCallback,
    private val onClickPhotoGallery: ImagePicker,
    private val openImageHandler: TwoStringCallback,
    private val onLikeTimelineItem: Action1,
    private val onClickOpenFilePicker: () -> Unit,
    private val onClickOpenImagePicker: () -> Unit,
    private val onClickTimelineItemAuthor: ClickSender,
    private val onClickShareItem: OnClickShareItemHandler,
    private val onClickSubscription: ChannelRepository,
    private val spacingItemDecoration: EdgeSpacingItemDecoration,
    private val timelinePermissions: KudosViewModel,
    private val moreOptionsCallback: MoreOptionListener,
    private val onClickBookmarkItem: ArticleTimelineDataSerializer,
    private val onClickTranslate: FileDao,
    private val kudosCategoryDelegate: AnimationCallbacks
) : LifecycleListAdapter<TimelineUIListItem, ItemViewHolder>(DIFF_CALLBACK, lifecycleOwner) {

    private val adapterWrapper = WrapperAdapter(this, 27)

    // The differ below reports its inserts, removals and changes to this callback, which is built
    // around this adapter, rather than reporting them to the adapter directly.
    private val pagingCallback = WrapperAdapter(this, 6)

    // getItem and getItemCount read from this differ rather than from the superclass's list, so
    // lists must arrive through the submitList overrides below.
    private val pagedList = AsyncPagedListDiffer<TimelineUIListItem>(
        pagingCallback,
        AsyncDifferConfig.Builder(DIFF_CALLBACK).build()
    )

    // The create-item header takes position 0 when creating is allowed. Public: the impression tracker reads a shown row's item.
    public override fun getItem(position: Int): TimelineUIListItem? {
        // Example: with the card shown, adapter position 3 becomes paged index 2; without it,
        // position 3 stays 3.
        var pos = position
        if (timelinePermissions.canCreateItem) {
            pos--
        }

        // For the card's own row this index is -1, so callers check for position 0 first, as
        // getItemId, getItemViewType and onBindViewHolder do.
        return pagedList.getItem(pos)
    }


    override fun getItemCount(): Int {
        // Example: 20 paged items plus the card give 21 rows; with creating disallowed, the count
        // is 20.
        return pagedList.itemCount + (if (timelinePermissions.canCreateItem) 1 else 0)
    }

    override fun getItemId(position: Int): Long {
        // The card gets the fixed id -1, kept apart from the paged items whose ids come from the
        // branch below.
        return if (position == 0 && timelinePermissions.canCreateItem) {
            -1
        } else {
            // Ids derive from the item's itemId hash widened to Long; a row with no item or no id
            // (such as a paged placeholder) gets 0.
            getItem(position)?.timelineItem?.itemId?.hashCode()?.toLong() ?: 0L
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Row 0 gets the card's type only when creating is allowed; otherwise row 0 is a normal
        // item and falls through.
        return if (position == 0 && timelinePermissions.canCreateItem) {
            CREATE_ITEM.value

        } else {
            val item = getItem(position)


            // POST and PRAISE items are split further. After these null-safe checks, item and
            // timelineItem are known to be non-null inside the block.
            if (item?.timelineItem?.itemType == POST
                || item?.timelineItem?.itemType == PRAISE) {

                // A share response wins over the item's own type. Example: a PRAISE item carrying
                // relevantShareResponse is drawn as SHARED_POST, not as PRAISE.
                if (item.timelineItem.relevantShareResponse != null) {
                    SHARED_POST.value

                } else if (item.timelineItem.itemType == PRAISE) {
                    PRAISE.value

                } else {
                    POST.value
                }

            } else {
               // Any other type uses its own value; a row without an item, such as a placeholder,
               // is given the POST layout.
               getItem(position)?.timelineItem?.itemType?.value ?: POST.value
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // The create-item header has no list item to bind.
        if(holder is TimelineCreateItemViewHolder) {
            // Sets up the card from the values it was given at creation; no position or item is
            // read for it.
            holder.setupViews()

        } else {
            // The item can be null for a row that is not yet loaded, so bind receives a nullable
            // value.
            holder.bind(getItem(position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Each branch matches the values produced by getItemViewType; POST and PRAISE share one
        // layout and differ only in the last constructor flag.
        return when (viewType) {
            CREATE_ITEM.value -> {
                val holder = TimelineCreateItemViewHolder(CardListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false).apply {
                    // The binding observes LiveData through the lifecycle owner of the
                    // RecyclerView's view tree, not the adapter's lifecycleOwner.
                    setLifecycleOwner(parent.findViewTreeLifecycleOwner())

                }, imageLoader, user, onClickOpenFilePicker, onClickTimelineCreateItem, onClickOpenImagePicker, translationsRepository, featureManager)
                // On the card, the block goes to clickContract, which only runs
                // onClickTimelineCreateItem.
                bindResumeClick(holder) {
                    holder.clickContract(onClickTimelineCreateItem, onClickTimelineItem)
                }
                holder
            }

            POST.value, PRAISE.value -> {
                val holder = TimelineItemViewHolder(CardContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false).apply {
                        setLifecycleOwner(parent.findViewTreeLifecycleOwner())

                        // Each post card gets its own footer list: a non-scrolling layout manager,
                        // the shared spacing decoration and a new TimelineDetailAdapter per
                        // holder.
                        footerBinding.timelinePostFooterRecyclerview.layoutManager = NonScrollingLinearLayoutManager(root.context)
                        footerBinding.timelinePostFooterRecyclerview.addItemDecoration(spacingItemDecoration)
                        footerBinding.timelinePostFooterRecyclerview.adapter = TimelineDetailAdapter(imageLoader, linkMessageClickedHandler)

                }, imageLoader, featureManager, sharedPrefsStorage, onClickMarkAsReadHeader, linkMessageClickedHandler, onClickPhotoGallery, onClickTimelineItemAuthor, markwon, onLikeTimelineItem,
                   onClickSubscription, moreOptionsCallback, timelinePermissions, translationsRepository, onClickBookmarkItem, onClickTranslate, onClickShareItem,
                    imageUrlFormatter, coilImageLoader, onClickTimelineItem, kudosCategoryDelegate, viewType == PRAISE.value)
                // For posts, the block ends in showMoreOptions through clickContract, so it opens
                // the item like the other rows.
                bindResumeClick(holder) {
                    holder.clickContract(showLikers = onLikeTimelineItem)
                }
                holder
            }

            INSIGHTS_SURVEY.value -> {
                // Survey rows, like EVENT rows below, are returned without any block passed to
                // bindResumeClick.
                MarkAsReadTimelineItemHolder(StoryTimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, onClickMarkAsReadHeader, linkMessageClickedHandler,
                    onClickTimelineItemAuthor, onClickShareItem, onLikeTimelineItem, onClickSubscription, moreOptionsCallback, timelinePermissions, translationsRepository, onClickBookmarkItem,
                    sharedPrefsStorage, featureManager)
            }

            SHARED_POST.value -> {
                // Shared posts nest the footer list one level deeper, inside sharedContentBinding,
                // and set it up before the holder is built.
                val binding = TimelinePostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val detailAdapter = TimelineDetailAdapter(imageLoader, linkMessageClickedHandler)
                val recyclerView = binding.sharedContentBinding.footerBinding.timelinePostFooterRecyclerview
                recyclerView.layoutManager = NonScrollingLinearLayoutManager(parent.context)
                recyclerView.addItemDecoration(spacingItemDecoration)
                recyclerView.adapter = detailAdapter
                // The detail adapter created above is only attached to the footer list here; the
                // holder does not receive it as an argument.
                val holder = TimelineDetailsHolder(binding, imageLoader, featureManager, sharedPrefsStorage,
                    onClickMarkAsReadHeader, linkMessageClickedHandler, onClickPhotoGallery, onClickTimelineItemAuthor, onClickShareItem, onClickSubscription, markwon, onLikeTimelineItem,
                    moreOptionsCallback, timelinePermissions, onClickBookmarkItem, translationsRepository, onClickTranslate, imageUrlFormatter, coilImageLoader, onClickTimelineItem,
                    kudosCategoryDelegate)
                bindResumeClick(holder) {
                    holder.showMoreOptions()
                }
                holder
            }

            WIKI.value -> {
                val holder = TimelineViewHolder(TimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, featureManager, sharedPrefsStorage,
                  onClickMarkAsReadHeader, linkMessageClickedHandler, onClickTimelineItemAuthor, onClickShareItem, onClickTimelineItem, onClickSubscription, markwon, onLikeTimelineItem,
                   moreOptionsCallback, timelinePermissions, onClickBookmarkItem)
                bindResumeClick(holder) {
                    holder.showMoreOptions()
                }
                holder
            }

            EVENT.value -> {
                // EVENT, WIKI, PAGE, COMMUNITY and BLOG all use TimelineViewHolder, each with its
                // own binding and a different order of arguments.
                TimelineViewHolder(AdapterItemTimelineSharedEventBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, featureManager, sharedPrefsStorage,
                    onClickMarkAsReadHeader, linkMessageClickedHandler, markwon, onLikeTimelineItem, onClickTimelineItem, onClickTimelineItemAuthor, onClickShareItem, onClickSubscription, moreOptionsCallback,
                    timelinePermissions, onClickBookmarkItem)
            }

            PAGE.value, COMMUNITY.value -> {
                val holder = TimelineViewHolder(AdapterItemSharedPageCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, featureManager, sharedPrefsStorage,
                   onClickMarkAsReadHeader, linkMessageClickedHandler, onClickTimelineItemAuthor, onClickShareItem, markwon, onLikeTimelineItem, onClickTimelineItem, onClickSubscription,
                   moreOptionsCallback, timelinePermissions, onClickBookmarkItem)
                bindResumeClick(holder) {
                    holder.showMoreOptions()
                }
                holder
            }

            BLOG.value -> {
                val holder: ItemViewHolder = TimelineViewHolder(TimelineBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, featureManager, sharedPrefsStorage,
                    onClickMarkAsReadHeader, linkMessageClickedHandler, onClickTimelineItemAuthor, onClickShareItem, onClickSubscription, markwon, onLikeTimelineItem,
                  moreOptionsCallback, timelinePermissions, onClickBookmarkItem, lifecycleOwner)
                // Blog rows attach the open action as a plain click listener on the row view
                // rather than going through bindResumeClick.
                holder.view.setOnClickListener {
                    holder.showMoreOptions()
                }
                holder
            }

            STORY_POST.value -> {
                // Story posts are the only rows given openImageHandler, for their images.
                val holder = ImageTimelineItemHolder(TimelineHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false), openImageHandler, moreOptionsCallback, onClickTimelineItemAuthor,
                    onClickTimelineItem, onClickTranslate, onClickShareItem, onLikeTimelineItem, onClickSubscription, timelinePermissions, sharedPrefsStorage, linkMessageClickedHandler,
                    imageUrlFormatter, imageLoader, coilImageLoader, onClickBookmarkItem, translationsRepository,
                    onClickPhotoGallery, featureManager)
                bindResumeClick(holder) {
                    holder.showMoreOptions()
                }
                holder
            }

            else -> {
                // Unknown view types fall back to the post card without the footer list setup or
                // lifecycle owner used above, and with the praise flag set to false.
                val holder = TimelineItemViewHolder(CardContentBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, featureManager, sharedPrefsStorage,
                    onClickMarkAsReadHeader, linkMessageClickedHandler, onClickPhotoGallery, onClickTimelineItemAuthor,  markwon, onLikeTimelineItem, onClickSubscription, moreOptionsCallback,
                    timelinePermissions, translationsRepository, onClickBookmarkItem, onClickTranslate, onClickShareItem, imageUrlFormatter, coilImageLoader, onClickTimelineItem,
                    kudosCategoryDelegate, false)
                bindResumeClick(holder) {
                    holder.showMoreOptions()
                }
                holder
            }
        }
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        // When a recycled row is a ComposeView, its composition is disposed, so it no longer runs
        // while the view waits in the pool; the next setContent creates a new one.
        val view = holder.view

        if(view is ComposeView) {
            view.disposeComposition()
        }
    }

    override fun submitList(list: PagedList<TimelineUIListItem>?) {
        // Without a callback, nothing is told when the new list has been applied.
        pagedList.submitList(list, null)
    }

    /** [commitCallback] runs once the list is applied (a list after the first is diffed off the main thread first). */
    override fun submitList(list: PagedList<TimelineUIListItem>?, commitCallback: Runnable?) = pagedList.submitList(list, commitCallback)

    /** The create-item card heads the list: the paged list's positions are shifted by one. */
    val showsCreateItemCard: Boolean get() = timelinePermissions.canCreateItem

    /** A tap on the create-item card opens the post creator. */
    private fun TimelineCreateItemViewHolder.clickContract(onCreate: () -> Unit, onOpen: OnDocumentFileClickListener) {
        onCreate()
    }

    /** A tap on a post opens its details, as on every other row. */
    private fun TimelineItemViewHolder.clickContract(showLikers: Action1) {
        showMoreOptions()
    }

    /** A tap on a row opens the item it shows (the timeline screen opens its details). */
    private fun ItemViewHolder.showMoreOptions() {
        // bindingAdapterPosition already counts the card row, and getItem undoes that shift.
        val position = bindingAdapterPosition
        // NO_POSITION occurs when the holder has been removed or its position is pending a layout
        // pass; the tap is then dropped.
        if (position == RecyclerView.NO_POSITION) return
        // A row with no loaded item opens nothing.
        getItem(position)?.let { onClickTimelineItem.openTimelineItem(it) }
    }

    companion object {
        /**
         * One callback instance serves both the superclass constructor and the paged differ's
         * config, so both compare items the same way.
         */
        private val DIFF_CALLBACK = ItemDiffCallback(11) as DiffUtil.ItemCallback<TimelineUIListItem>
    }
}

/*
 * One click listener serves many screens: onClick branches on kind, casts target and data to the
 * types that branch expects, and calls into them. Each branch stands alone and keeps no state
 * between clicks. If target or data do not match the kind's types, the cast throws. Several
 * branches hand work off instead of finishing it in the click: to a coroutine, to a runnable
 * posted with a delay, or to a bottom sheet's state change.
 */
package app.teaser

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import app.likes.FunctionObserver
import app.content.HomeObserver
import app.model2.Contact
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import com.quaranix.messenger.android.views.SocialComponents2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import home.contacts.HomeContactsFragment
import contacts.NewColleaguesFragment
import app.databinding.FullScreenBinding
import definitions.Definitions
import device.Defaults
import app.homepage.LinkViewHolder
import kotlinx.coroutines.launch
import layout.StickyBottomLinearLayoutManager
import app.lifecycle2.DimensionUtils
import app.model2.NewColleagueItem
import model.TimelineItem
import news.NewsCommentsRunnable
import app.news.NewsDetailFragment
import screen.ChipSection
import app.search2.SearchFragment
import app.search2.SearchResultsAdapter
import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchMoreItem
import share.ShareItemClickListener
import app.timeline2.TimelineAdapter
import app.timeline2.TimelineDetailsHolder
import app.timeline2.TimelineFragment
import app.timeline2.TimelineItemViewHolder
import app.timeline2.TimelineViewHolder
import app.model2.TimelineEntry
import timelinedetails.TimelineCommentsRunnable
import app.timeline.details.TimelineDetailFragment
import app.timeline.details.TimelineDetailsSharedEventFragment
import app.timeline.details.TimelineItemWithMentions
import app.chat.ui.ViewUtils

/**
 * Click listener shared by several screens; [kind] selects the handler, [target] and [data]
 * are the values it works on.
 */
/**
 * Kinds of ClickDispatcher, an R8-merged click listener class, that no file of the tree creates as
 * app.teaser.ClickDispatcher (0 to 2, 7 to 9, 11, 13, 15, 16, 18, 22, 23, 26 to 28 and the shared-event
 * kind; 19 and 20 are created by TimelineItemViewHolder, which imports U7.ClickDispatcher). They go back
 * into ClickDispatcher as a creating site comes in.
 */
class MergedClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?,
) : View.OnClickListener {

    /**
     * Only kind 15 passes the clicked view v on. Every other branch ignores which view was tapped.
     */
    override fun onClick(v: View) {
        // A kind with no branch of its own falls to else. There the casts to the shared-event
        // fragment decide whether it works.
        when (kind) {
            0 -> {
                val slide = target as TeaserSlide
                val host = data as TeaserHost
                // A slide whose url is null does nothing. Otherwise the url is resolved against
                // the host settings' baseUrl before the router opens it.
                slide.url?.let {
                    host.router.openUrl(
                        DimensionUtils.resolveUrl(it, host.settings.baseUrl())
                    )
                }
            }
            1 -> {
                val adapter = target as SearchResultsAdapter
                // data must be a SearchMoreItem and the adapter's listener a SearchFragment. Any
                // other row or listener throws on the cast.
                val item = data as SearchItem
                (adapter.listener as SearchFragment).onSeeAllClicked(item as SearchMoreItem)
            }
            2 -> {
                val fragment = target as SearchFragment
                // The submit flag true makes SearchView run the query, not just fill the field.
                // Without a menu item or action view, the safe calls make the click do nothing.
                val query = data as String
                (fragment.searchMenuItem?.actionView as SearchView?)?.setQuery(query, true)
            }
            7 -> {
                val activity = target as HomeActivity
                val contact = data as Contact
                // A failed navigation does not crash the click. It is reported through the view
                // model's errorEvent, which gets an observer built from the activity.
                try {
                    activity.navigator2.openContactDetails(contact.contactId, true)
                } catch (e: Exception) {
                    activity.viewModel.errorEvent.e(
                        activity,
                        FunctionObserver(0, HomeObserver(activity, 3))
                    )
                }
            }
            8 -> {
                val activity = target as HomeActivity
                val fragment = data as HomeContactsFragment
                // The refresh runs in a coroutine on the activity, so onClick returns before the
                // contacts are reloaded.
                activity.launch {
                    fragment.refreshContacts()
                }
            }
            9 -> {
                val fragment = target as NewColleaguesFragment
                val onNewColleagueItem = data as NewColleagueItem
                // The colleague is wrapped by Definitions.of before the navigator opens it.
                fragment.navigator.open(Definitions.of(onNewColleagueItem.newColleague))
            }
            11 -> {
                val url = target as String
                val item = data as LinkViewHolder
                // A string that DimensionUtils.isValidUrl rejects is dropped without any feedback.
                if (DimensionUtils.isValidUrl(url)) {
                    item.urlNavigator.openUrl(url)
                }
            }
            13 -> {
                val binding = target as FullScreenBinding
                val host = data as NewsDetailFragment
                val contractBottomSheetDirection = BottomSheetBehavior.from(binding.bottomFrame)
                // Only two states are handled. Expanded closes the comment input, and collapsed
                // expands the sheet. Dragging, settling and hidden states fall through, so the
                // click is ignored while the sheet moves.
                when (contractBottomSheetDirection.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // The keyboard is hidden only in landscape. In portrait the delayed
                        // runnable below still runs.
                        if (ChipSection.isLandscape(host.activity)) {
                            val inputBox = (host.childFragmentManager.findFragmentById(R.id.newsBottomFragment) as CommentsFragment)
                                .binding.inputBox
                            ViewUtils.hideKeyboard(inputBox)
                        }
                        (host.childFragmentManager.findFragmentById(R.id.newsBottomFragment) as CommentsFragment)
                            .binding.inputBox.postDelayed(NewsCommentsRunnable(binding, 0), 200L)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        contractBottomSheetDirection.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            15 -> {
                val stickyBottomLinearLayoutManager = target as StickyBottomLinearLayoutManager
                val onClickShareItemHandler = data as ShareItemClickListener
                // The share listener handles the click first. Only then is the layout manager told
                // to update with 1.
                onClickShareItemHandler.onClick(v)
                stickyBottomLinearLayoutManager.update(1)
            }
            16 -> {
                val vh = target as TimelineViewHolder
                val adapter = data as TimelineAdapter
                // A row with no bound item ignores the click. The adapter's item callback must be
                // the TimelineFragment, or the cast throws.
                vh.boundItem?.let {
                    (adapter.onClickTimelineItem as TimelineFragment).handleTimelineItemClick(it)
                }
            }
            18 -> {
                val fragment = target as TimelineFragment
                val view = data as TextView?
                val viewModel = fragment.viewModel
                // reloadStatus runs in a coroutine. The pulse and loadStatus below therefore start
                // before the reload finishes.
                viewModel.launch {
                    viewModel.reloadStatus()
                }
                // view is declared nullable but asserted here, so a null TextView throws after the
                // reload has already been launched.
                ViewUtils.pulse(view!!, 0L, 1)
                fragment.loadStatus()
            }
            19 -> {
                val item = target as TimelineEntry?
                val vh = data as TimelineItemViewHolder
                // A null entry makes the mark-as-read click a no-op.
                item?.let {
                    vh.onClickMarkAsReadHeader.onTimelineItemClick(it)
                }
            }
            20 -> {
                val vh = target as TimelineItemViewHolder
                val item = data as TimelineItem
                // Only the item's id goes to the translate callback, not the item itself.
                vh.onClickTranslate.onText(item.itemId)
            }
            22 -> {
                val item = target as TimelineEntry?
                val vh = data as TimelineDetailsHolder
                // Same handling as kind 19, but for the details screen's holder.
                item?.let {
                    vh.onClickMarkAsReadHeader.onTimelineItemClick(it)
                }
            }
            23 -> {
                val vh = target as TimelineDetailsHolder
                val item = data as TimelineItem
                vh.onClickTranslate.onText(item.itemId)
            }
            26 -> {
                val activity = target as TimelineDetailsActivity
                val fragment = data as CommentsFragment
                val contractBottomSheetDirection =
                    BottomSheetBehavior.from(activity.binding.bottomSheet)
                // Same sheet logic as kind 13, but the sheet is the activity's bottomSheet and the
                // fragment is passed in directly, not looked up by id.
                when (contractBottomSheetDirection.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (ChipSection.isLandscape(activity)) {
                            ViewUtils.hideKeyboard(fragment.binding.inputBox)
                        }
                        fragment.binding.inputBox.postDelayed(
                            TimelineCommentsRunnable(activity, 0),
                            200L
                        )
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        contractBottomSheetDirection.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            27 -> {
                val activity = target as TimelineDetailsActivity
                val components = data as SocialComponents2
                // With no current item there is nothing to reload, so the click returns before any
                // coroutine starts.
                val timelineItem = activity.currentItem?.timelineItem ?: return
                val viewModel = activity.viewModel
                val context = components.binding.container.context
                // The screen size is read from the container's context before the launch, so the
                // coroutine never touches the view.
                val largeScreen = Defaults.isLargeScreen(context)
                viewModel.scope.launch {
                    // The load runs in the view model's own scope, so it outlives the click.
                    viewModel.loadTimelineItem(timelineItem, largeScreen)
                }
            }
            28 -> {
                val fragment = target as TimelineDetailFragment
                val item = data as TimelineItem
                // The post's comments are loaded by its itemId. No coroutine is started here.
                fragment.viewModel.loadPostComments(item.itemId)
            }
            else -> {
                val fragment = target as TimelineDetailsSharedEventFragment
                val item = data as TimelineItemWithMentions
                (fragment.onClickDetailsTimelineItem as TimelineDetailsActivity)
                    .openTimelineItem(item.details.timelineItem)
            }
        }
    }

}

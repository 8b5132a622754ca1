/*
 * TimelineEventHandler is a single-function object that runs one of several TimelineFragment
 * reactions, chosen by the kind fixed at construction, on an untyped value. The reactions cover
 * the unread badge, the toolbar title, messages, event links, paged-list display, the refresh
 * spinner, websocket timeline events and reloading. Each branch casts p1 to the type its kind
 * expects, so pairing a kind with the wrong value throws. Branches read and write shared fragment
 * state such as hasLoaded and the view model's LiveData flags.
 */
package app.timeline2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagedList
import app.chat.TimelineUIListItem
import app.chat.ui.show
import app.chat.ui.showDelayed
import app.chat.ui.smoothScrollToTop
import app.content.HomeTab
import app.deeplink.openUrl
import app.logging.Logger
import app.message.showMessage
import app.model2.TimelineItem
import app.recyclerview.isAtTop
import app.state.listStateOf
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.receive.TimelineWebSocketEvent
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse

@Suppress("TooManyFunctions")
internal class TimelineEventHandler(private val fragment: TimelineFragment, private val kind: Int) : (Any?) -> Any {

  @Suppress("LongMethod", "CyclomaticComplexity", "ComplexMethod")
  override fun invoke(p1: Any?): Any {
    // Kinds 0 to 7 are matched explicitly; any other kind reaches the else branch, which expects a
    // Boolean.
    when (kind) {
      0 -> fragment.run {
        val unreadCount = p1 as Int
        // The badge flag is true only on a personal timeline with a positive count; a count of 3
        // on a non-personal timeline still gives false.
        val hasUnreadCount = viewModel.isPersonalTimeline() && unreadCount > 0
        if (baseActivity is HomeActivity) {
          (baseActivity as HomeActivity).updateTabBadge(HomeTab.TIMELINE, hasUnreadCount)
        }
        // The `!!` throws if this layout has no scroll-to-top view.
        val scrolltotop = binding.scrollTotop!!

        if (hasUnreadCount) {
          scrolltotop.show()
        } else {
          scrolltotop.showDelayed()
        }
        // Setting the listener on each call replaces the previous one, so listeners do not pile
        // up.
        scrolltotop.setOnClickListener {
          binding.timelineFragmentRecyclerView.smoothScrollToPosition(0)
        }
      }

      1 -> fragment.run {
        val it = p1 as String?

        if (baseActivity is HomeActivity) {
          val homeActivity = baseActivity as HomeActivity
          homeActivity.toolbarBinding3.appBar.toolbarContent.visibility = View.VISIBLE
          // The visible title is blanked when the timeline is the start page, but the content
          // descriptions below are still set, so accessibility keeps the title.
          if (preferences.startPage != "TIMELINE") {
            homeActivity.toolbarBinding3.toolbarTitle.text = it
          } else {
            homeActivity.toolbarBinding3.toolbarTitle.text = ""
          }

          homeActivity.toolbarBinding3.toolbarTitle.contentDescription = it
          homeActivity.toolbarBinding3.toolbarTitleLayout.contentDescription = it
        }
      }

      2 -> {
        // A null message id throws at the `!!`.
        val id = p1 as String?
        fragment.showMessage(id!!)
      }

      3 -> {
        val it = p1 as String?
        fragment.showMessage(it!!)
      }

      4 -> fragment.run {
        val eventSlug = p1 as String
        if (eventSlug.isNotEmpty()) {
          deepLinkHandler.openUrl(
            "https://${navigator.session.host}/events/$eventSlug",
            source = viewModel.linkSource
          )
        } else {
          showEventsOverview()
        }
        // Observers are removed after the first handling, so one open request acts once per
        // registration.
        viewModel.openEventRequest.removeObservers(this)
      }

      5 -> fragment.run {
        @Suppress("UNCHECKED_CAST")
        val pagedList = p1 as PagedList<TimelineUIListItem>?
        if (pagedList != null) {
          when (listStateOf(viewModel.listState)) {
            TimelineFragment.ListState.NONE -> {
              // NONE and EMPTY behave alike: the list is shown and the label hidden only when the
              // argument is true; a missing bundle or false shows the label and hides the list.
              val canCreateItems = arguments?.getBoolean("createTimelineItemPermission")
              binding.noContentLabel.root.isGone = canCreateItems == true
              binding.timelineFragmentRecyclerView.isVisible = canCreateItems == true
            }

            TimelineFragment.ListState.EMPTY -> {
              val canCreateItems = arguments?.getBoolean("createTimelineItemPermission")
              binding.noContentLabel.root.isGone = canCreateItems == true
              binding.timelineFragmentRecyclerView.isVisible = canCreateItems == true
            }

            TimelineFragment.ListState.CONTENT -> {
              binding.noContentLabel.root.visibility = View.GONE
              binding.timelineFragmentRecyclerView.visibility = View.VISIBLE
            }
          }

          val recycleView = binding.timelineFragmentRecyclerView
          // This is computed before submitList, so it reflects the old list; an empty old list
          // never scrolls.
          val shouldScrollToTop = !recycleView.isAtTop() && adapterLazy.value.itemCount > 0
          adapterLazy.value.submitList(pagedList)
          // The hasLoaded guard lets only the first non-empty list schedule the kind-0 tracker,
          // which starts auto-refresh 300 ms later on the main thread.
          if (pagedList.loadedCount > 0 && !hasLoaded) {
            hasLoaded = true
            Handler(Looper.getMainLooper()).postDelayed(TimelineImpressionTracker(this, 0), 300L)
          }

          // Flags are reset after this check, so one scroll request produces at most one scroll.
          if (shouldScrollToTop && viewModel.scrollToTopRequested.value == true) {
            binding.timelineFragmentRecyclerView.smoothScrollToTop { }
          }
          viewModel.loading.value = false
          viewModel.scrollToTopRequested.value = false
        }
      }

      6 -> {
        // A null refresh value throws at the `!!`.
        val refreshing = p1 as Boolean?
        fragment.binding.swipeRefresh.isRefreshing = refreshing!!
      }

      7 -> fragment.run {
        val webSocketResp = p1 as TimelineWebSocketEvent?
        if (webSocketResp is TimelineLikeWebSocketResponse.LikeResponse) {
          val content = webSocketResp.content
          if (content != null) {
            viewModel.onLikeUpdated(
              content.target.id,
              content.sender.id,
              content.count,
              content.created,
              content.senderReaction,
              content.allReactionsByCount
            )
          }
        } else if (webSocketResp is TimelineLikeWebSocketResponse.ItemCreated) {
          val content = webSocketResp.content
          if (content != null) {
            // pendingState counts items that arrived over the socket; a null count is treated as
            // 0, so the first created item sets it to 1.
            viewModel.pendingState.value = (viewModel.pendingState.value ?: 0) + 1
            viewModel.addTimelineItem(
              TimelineUIListItem.Item(TimelineItem().copy(id = content.id, token = content.token), null)
            )
          }
        } else if (webSocketResp is TimelineLikeWebSocketResponse.ItemShared) {
          viewModel.pendingState.value = (viewModel.pendingState.value ?: 0) + 1
        } else if (webSocketResp is TimelineLikeWebSocketResponse.ItemReportedResponse) {
          val itemId = webSocketResp.content
          if (itemId != null) {
            viewModel.onItemReported(itemId)
          }
        } else if (webSocketResp is TimelineLikeWebSocketResponse.UpdatedResponse) {
          val content = webSocketResp.content
          if (content != null) {
            viewModel.updateTimelineItem(content.id, content.data)
          }
        } else if (webSocketResp is TimelineLikeWebSocketResponse.ItemDeletedResponse) {
          val itemId = webSocketResp.content
          if (itemId != null) {
            viewModel.deleteTimelineItem(itemId)

            // The decrement stops at zero, so deleting with no pending items leaves the count at
            // 0.
            val currentValue = viewModel.pendingState.value ?: 0
            if (currentValue > 0) {
              viewModel.pendingState.value = currentValue - 1
            }
          }
        } else {
          Logger.w("webSocketEvents: Unexpected WebSocket event")
        }
      }

      else -> fragment.run {
        // The cast throws on null; true reloads only a personal timeline.
        if ((p1 as Boolean) && viewModel.isPersonalTimeline()) {
          viewModel.loadTimeline(false)
        }
      }
    }
    // Unit is returned to satisfy the (Any?) -> Any signature.
    return Unit
  }

}

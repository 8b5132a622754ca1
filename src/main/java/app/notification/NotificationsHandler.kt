/*
 * Reacts to values from the notification screen, picked by kind, with one untyped argument that
 * each branch casts to its own type. Kinds 0 to 3 show a text message, 4 submits a paged list and
 * sets visibility, 5 and 6 drive the refresh indicator, 7 opens the screen a tapped notification
 * points to, 8 shows a success toast, and any other kind opens a news article. Kind 7 creates
 * further handlers for kinds 0, 1, 3 and 9 and calls the fragment's showError, which uses kind 2.
 */
package app.notification

import android.content.Intent
import android.view.View
import android.widget.Toast
import callbacks.OpenNewsCommentCallback
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import app.model2.News
import app.model2.Notification2
import androidx.paging.PagedList
import ui.list.ListItem
import app.loader2.ChatNavigator
import app.likes.FunctionObserver
import paging.ListState
import paging.PagedUpdateContinuation
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ViewUtils

/**
 * kind is fixed at construction and every value arrives as Any?, so pairing a kind with the wrong
 * value type throws ClassCastException.
 */
internal class NotificationsHandler(
    val fragment: NotificationsFragment,
    val kind: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
        // Kinds 0 to 3 share one action, showing a non-null String through
        // ChatNavigator.showMessage; they differ only in where they are registered (openNews error
        // callbacks, showError, failed navigation).
        0 -> {
            val message = p1 as String
            ChatNavigator.showMessage(fragment, message)
        }
        1 -> {
            val message = p1 as String
            ChatNavigator.showMessage(fragment, message)
        }
        2 -> {
            val message = p1 as String
            ChatNavigator.showMessage(fragment, message)
        }
        3 -> {
            val message = p1 as String
            ChatNavigator.showMessage(fragment, message)
        }
        // Visibility follows the LiveData's current state from PagedUpdateContinuation, not
        // listData itself, and then the list is submitted.
        4 -> {
            @Suppress("UNCHECKED_CAST")
            val listData = p1 as PagedList<ListItem>
            val adapter = fragment.notificationsAdapter.value as NotificationListAdapter
            when (PagedUpdateContinuation.currentState(fragment.viewModel.pagedNotifications)) {
                // INIT hides both the app bar layout and the list, EMPTY shows only the app bar
                // layout, and WITH_DATA shows only the list.
                ListState.INIT -> {
                    fragment.binding.appBarLayout.visibility = View.GONE
                    fragment.binding.notificationsFragmentRecyclerView.visibility = View.GONE
                }
                ListState.EMPTY -> {
                    fragment.binding.appBarLayout.visibility = View.VISIBLE
                    fragment.binding.notificationsFragmentRecyclerView.visibility = View.GONE
                }
                ListState.WITH_DATA -> {
                    fragment.binding.appBarLayout.visibility = View.GONE
                    fragment.binding.notificationsFragmentRecyclerView.visibility = View.VISIBLE
                }
            }
            adapter.submitList(listData)
            // Runs only when the list is at its top and the differ already holds at least one
            // item, so the list stays at its top after the update; an empty submission never
            // triggers it.
            if (!fragment.binding.notificationsFragmentRecyclerView.canScrollVertically(-1) &&
                adapter.itemCount > 0
            ) {
                val list = fragment.binding.notificationsFragmentRecyclerView
                // The scroll is passed as a callback to ViewUtils.doAfterLayout, which hands the
                // list back, and the callback casts it to RecyclerView.
                ViewUtils.doAfterLayout(
                    list
                ) { (it as RecyclerView).scrollToPosition(0) }
            }
        }
        // Kinds 5 and 6 both copy a Boolean into isRefreshing, 5 from readAllInProgress and 6 from
        // loading, so whichever emitted last decides.
        5 -> {
            val isRefreshing = p1 as Boolean
            fragment.binding.refresh.isRefreshing = isRefreshing
        }
        6 -> {
            val isLoading = p1 as Boolean
            fragment.binding.refresh.isRefreshing = isLoading
        }
        7 -> {
            // A null notification does nothing, and a null target or an unmatched name opens
            // nothing.
            val notification = p1 as Notification2?
            if (notification != null) {
                try {
                    // Branches use target!! only after a non-null name matched. Several branches
                    // check params first, while blog-article and wiki-article pass params on even
                    // when null.
                    when (notification.target?.name) {
                        "timeline_item" -> {
                            if (notification.target!!.params != null) {
                                fragment.urlNavigator.openUrl(
                                    fragment.navigator.buildTimelineItemUrl(
                                        notification.target!!.params!!
                                    )
                                )
                            }
                        }
                        "workspace" -> {
                            if (notification.target!!.params != null) {
                                // Only CantAccessCommunitiesException becomes showError here; a
                                // null workspace id skips navigation, and other exceptions reach
                                // the outer catch.
                                try {
                                    val workspaceId =
                                        notification.target!!.params!!.id
                                    if (workspaceId != null) {
                                        fragment.navigator.openCommunityDetails(workspaceId)
                                    }
                                } catch (cantAccessCommunitiesException: CantAccessCommunitiesException) {
                                    fragment.showError()
                                }
                            }
                        }
                        "blog-article" -> {
                            // On success kind 9 opens the loaded article, and on error kind 0
                            // shows the message.
                            fragment.viewModel.openNews(
                                fragment.navigator.buildBlogUrl(
                                    notification.target!!.params
                                ), NotificationsHandler(
                                    fragment,
                                    9
                                ), NotificationsHandler(
                                    fragment,
                                    0
                                )
                            )
                        }
                        "workspace-list" -> {
                            if (notification.target!!.params != null) {
                                // params are only checked for presence, because
                                // openCommunitiesList takes no arguments.
                                fragment.navigator.openCommunitiesList()
                            }
                        }
                        "workspace-requested" -> {
                            // The stored domain fills the first %s and the author's slug the
                            // second; with no author, String.format writes the text null in the
                            // slug slot.
                            fragment.navigator.openUrlInBrowser(
                                String.format(
                                    "https://%s/workspaces/%s/members/requested",
                                    fragment.navigator.sharedPrefsStorage.domain,
                                    if (notification.author == null) null else notification.author!!.slug
                                )
                            )
                        }
                        "comment" -> {
                            // The parent target type chooses the screen, and null params or any
                            // other type do nothing.
                            when (if (notification.target!!.params == null) null else notification.target!!
                                .params!!.parentTargetType) {
                                "timeline-item" -> {
                                    // Three-valued: null when subCommentId is null, false for an
                                    // empty id, true for any non-empty id; the wiki and file
                                    // branches repeat this rule.
                                    val isSubComment: Boolean? =
                                        if (notification.target!!.params!!.subCommentId == null) null else notification.target!!
                                            .params!!.subCommentId!!.length > 0
                                    if (notification.target!!.params!!.parentTargetId != null) {
                                        // The positional copy replaces the first property of
                                        // params with parentTargetId, so the URL points at the
                                        // parent item while commentId still passes the comment's
                                        // own id; a null parent id or URL opens nothing.
                                        val timelineItemUrl = fragment.navigator.buildTimelineItemUrl(
                                            notification.target!!.params!!
                                                .copy(
                                                    notification.target!!.params!!
                                                        .parentTargetId!!
                                                )
                                        )
                                        if (timelineItemUrl != null) {
                                            fragment.urlNavigator.openUrl(
                                                timelineItemUrl,
                                                shouldShowRepliesOfComment = isSubComment,
                                                commentId = notification.target!!.params!!.id
                                            )
                                        }
                                    }
                                }
                                "wiki-article" -> {
                                    val isSubComment: Boolean? =
                                        if (notification.target!!.params!!.subCommentId == null) null else notification.target!!
                                            .params!!.subCommentId!!.length > 0
                                    // Unlike timeline-item, the copy also replaces the second
                                    // property with parentTargetAppId, and a missing parent id
                                    // passes null to buildWikiUrl instead of skipping.
                                    fragment.urlNavigator.openUrl(
                                        fragment.navigator.buildWikiUrl(
                                            if (notification.target!!.params!!
                                                    .parentTargetId == null
                                            ) null else notification.target!!.params!!
                                                .copy(
                                                    notification.target!!.params!!
                                                        .parentTargetId!!,
                                                    notification.target!!.params!!
                                                        .parentTargetAppId
                                                )
                                        ),
                                        shouldShowRepliesOfComment = isSubComment,
                                        commentId = notification.target!!.params!!.id
                                    )
                                }
                                "file" -> {
                                    val isSubComment2: Boolean? =
                                        if (notification.target!!.params!!.subCommentId == null) null else notification.target!!
                                            .params!!.subCommentId!!.length > 0
                                    // With a null parentTargetId the if-expression just yields
                                    // null and nothing opens; otherwise the file URL is built from
                                    // the parent as in timeline-item.
                                    if (notification.target!!.params!!.parentTargetId ==
                                        null
                                    ) null else fragment.urlNavigator.openUrl(
                                        fragment.navigator.buildFileUrl(
                                            notification.target!!.params!!
                                                .copy(
                                                    notification.target!!.params!!
                                                        .parentTargetId!!
                                                )
                                        ),
                                        shouldShowRepliesOfComment = isSubComment2,
                                        commentId = notification.target!!.params!!.id
                                    )
                                }
                                "blog-article" -> {
                                    // Opens news for the parent article, built as in the wiki
                                    // case; OpenNewsCommentCallback gets the target on success,
                                    // and kind 1 shows errors.
                                    fragment.viewModel.openNews(
                                        fragment.navigator.buildBlogUrl(
                                            if (notification.target!!.params!!
                                                    .parentTargetId == null
                                            ) null else notification.target!!.params!!
                                                .copy(
                                                    notification.target!!.params!!
                                                        .parentTargetId!!,
                                                    notification.target!!.params!!
                                                        .parentTargetAppId
                                                )
                                        ),
                                        OpenNewsCommentCallback(
                                            29,
                                            notification.target!!,
                                            fragment
                                        ),
                                        NotificationsHandler(
                                            fragment,
                                            1
                                        )
                                    )
                                }
                            }
                        }
                        "file" -> {
                            if (notification.target!!.params != null) {
                                fragment.urlNavigator.openUrl(
                                    fragment.navigator.buildFileUrl(
                                        notification.target!!.params!!
                                    )
                                )
                            }
                        }
                        "event_overview" -> {
                            val navigator = fragment.navigator
                            // Needs no params; the event list opens from the navigator's context
                            // with showEventsInviteList set to false.
                            navigator.startActivity(
                                Intent(navigator.context, EventListActivity::class.java).putExtra(
                                    "showEventsInviteList",
                                    false
                                )
                            )
                        }
                        "event" -> {
                            // Both params and their id must be present before event details open.
                            if (notification.target!!.params != null &&
                                notification.target!!.params!!.id !=
                                null
                            ) {
                                fragment.navigator.openEventDetails(
                                    notification.target!!.params!!
                                        .id!!
                                )
                            }
                        }
                        "wiki-article" -> {
                            fragment.urlNavigator.openUrl(
                                fragment.navigator.buildWikiUrl(
                                    notification.target!!.params
                                )
                            )
                        }
                        "user" -> {
                            if (notification.target!!.params != null) {
                                // Any Exception while building or opening the user URL becomes
                                // showError here instead of reaching the outer catch.
                                try {
                                    fragment.urlNavigator.openUrl(
                                        fragment.navigator.buildUserUrl(
                                            notification.target!!.params!!
                                        )
                                    )
                                } catch (exception: Exception) {
                                    fragment.showError()
                                }
                            }
                        }
                    }
                } catch (exception2: Exception) {
                    // ModuleNotSupportedException goes to showError, and any other failure
                    // re-observes emptyMessage with kind 3. Removing the owner's observers first
                    // keeps a single observer after repeated failures, so each message shows once.
                    if (exception2 is ModuleNotSupportedException) {
                        fragment.showError()
                    } else {
                        fragment.viewModel.emptyMessage.removeObservers(fragment.viewLifecycleOwner)
                        fragment.viewModel.emptyMessage.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(
                                15,
                                NotificationsHandler(fragment, 3)
                            )
                        )
                    }
                }
            }
        }
        8 -> {
            val loading = p1 as Boolean
            // Shows the success toast on every refreshTrigger emission; the value must cast to
            // Boolean, but the toast is the same either way.
            Toast.makeText(fragment.activity, R.string.success, Toast.LENGTH_SHORT).show()
        }
        else -> {
            // Reached by kind 9, the news callback given to openNews, and by any other unlisted
            // kind; the value must be News.
            val newsFlow = p1 as News
            fragment.navigator.openBlogArticle(newsFlow, false, null)
        }
    }
  }
}

/*
 * Wraps many unrelated click and helper actions in one zero-argument function object, picking the
 * branch by the integer kind when it is invoked. Each branch casts the untyped target and payload
 * to the types it expects, so a mismatched pair throws ClassCastException only when the action
 * runs, not when it is built. Branches 0 to 8, 11, 12, 13 and 15 return Unit. Branch 14 returns a
 * URL path string, branch 10 returns Unit or null, and the fallback returns a LiveData or null.
 */
package app.timeline2

import androidx.lifecycle.map
import app.deeplink.DeepLinkRouter
import app.callbacks.MessageCallback
import app.chat.MessageEntity
import app.chat.TimelineUIListItem
import app.chat.ChannelMessage
import app.chat2.MessageButton
import app.chat2.MessageButtonAction
import app.chat2.MessageButtonsMapper
import app.httpbody.OutgoingBody
import app.httpurl.ParsedUrl
import app.httpwriter.WriteBodyTask
import app.launchpad.LaunchpadViewModel
import app.serializers.LaunchpadLink
import app.messages.MessageSelection
import app.model2.SavedBookmarkItem
import app.model2.TimelineItem
import app.search.SearchBarState
import app.wiki.WikiDetailFragment
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import io.ktor.utils.io.Z_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

/**
 * Callback shared by several screens; [kind] selects which action runs on [target] and [payload].
 */
internal class SwitchAction(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Any? {

    /**
     * Takes its arguments in the order item, holder, kind, and stores the holder as target and the
     * item as payload.
     */
    constructor(item: TimelineUIListItem?, holder: TimelineItemViewHolder, kind: Int) : this(kind, holder, item)

    /**
     * Any kind outside 0 to 15, negatives included, reaches the message-options branch at the end.
     */
    override fun invoke(): Any? = when (kind) {

        0 -> {
            ((target as TimelineDetailsHolder).actionListener as TimelineFragment).openTimelineItem(payload as TimelineUIListItem)
            Unit
        }

        1 -> {
            (target as TimelineDetailsHolder).navigateToTimelineItem.setValue((payload as TimelineItem).id)
            Unit
        }

        // The holder's item is read when the action runs rather than when it is built, so a holder
        // that has since been rebound opens its current item; a null item does nothing.
        2 -> {
            val item = (target as TimelineCardViewHolder).timelineItem
            if (item != null) {
                ((payload as TimelineAdapter).listener as TimelineFragment).openTimelineItem(item)
            }
            Unit
        }

        // Works like kind 4, except that it calls handleTimelineItemClick instead of
        // openTimelineItem.
        3 -> {
            val item = (target as TimelineActionViewHolder).timelineItem
            if (item != null) {
                ((payload as TimelineAdapter).listener as TimelineFragment).handleTimelineItemClick(item)
            }
            Unit
        }

        4 -> {
            val item = (target as TimelineActionViewHolder).timelineItem
            if (item != null) {
                ((payload as TimelineAdapter).listener as TimelineFragment).openTimelineItem(item)
            }
            Unit
        }

        5 -> {
            val item = (target as TimelineDetailsHolder).timelineItem
            if (item != null) {
                ((payload as TimelineAdapter).listener as TimelineFragment).openTimelineItem(item)
            }
            Unit
        }

        // Here the item comes from the payload and may be null, while the listener comes from the
        // holder.
        6 -> {
            val item = payload as TimelineUIListItem?
            val holder = target as TimelineListHolder
            if (item != null) {
                (holder.clickListener as TimelineFragment).openTimelineItem(item)
            }
            Unit
        }

        7 -> {
            val item = payload as TimelineUIListItem?
            val holder = target as TimelineCardViewHolder
            if (item != null) {
                (holder.clickListener as TimelineFragment).openTimelineItem(item)
            }
            Unit
        }

        8 -> {
            val fragment = target as CommentsFragment
            val activity = payload as TimelineDetailsActivity
            val navigator = fragment.navigator
            // If the details screen has no item, the likes dialog opens with type WIKI_ARTICLE and
            // an empty id.
            val targetType = activity.timelineItem?.item?.targetType ?: TargetTypeEnum.WIKI_ARTICLE
            navigator.navigateToLikesDialog(fragment, targetType, activity.timelineItem?.item?.id ?: "")
            Unit
        }

        // Builds a WriteBodyTask over the payload body and passes it with GlobalScope, the target
        // context and 2 to Z_2.i, returning that call's a field.
        9 -> Z_2.i(GlobalScope, target as CoroutineContext, 2, WriteBodyTask(payload as OutgoingBody, null)).a

        10 -> {
            val response = target as AppResponse?
            val fragment = payload as FormAppFragment
            // Yields null when the response is null or when navigateToAppUrl gives no URL, and
            // Unit only after the URL has been handed to DeepLinkRouter.
            response?.let {
                fragment.navigator.navigateToAppUrl(it)?.let { url ->
                    DeepLinkRouter.openUrl(
                        navigator = fragment.getUrlNavigator(),
                        url = url
                    )
                    Unit
                }
            }
        }

        11 -> {
            val activity = target as ShareItemActivity
            val searchState = payload as SearchBarState
            // Clears the query in the view model first, so the collapsed search bar does not leave
            // a stale filter on the list.
            activity.viewModel.updateSearchQuery("")
            SearchBarState.collapse(searchState)
            Unit
        }

        12 -> {
            val fragment = target as CommentsFragment
            val wikiFragment = payload as WikiDetailFragment
            val navigator = fragment.navigator
            // Does the same as kind 8, but takes the type and id from the wiki fragment's article.
            val targetType = wikiFragment.article?.targetType ?: TargetTypeEnum.WIKI_ARTICLE
            navigator.navigateToLikesDialog(fragment, targetType, wikiFragment.article?.id ?: "")
            Unit
        }

        13 -> {
            val link = target as LaunchpadLink
            val viewModel = payload as LaunchpadViewModel
            val linkId = link.id
            // A link without an id is ignored, and a null favorite flag is passed on as false.
            if (linkId != null) {
                viewModel.toggleFavorite(linkId, link.isFavorite ?: false, link.name)
            }
            Unit
        }

        14 -> {
            // The segment list is only checked for emptiness: with no segments the result is an
            // empty string, whatever the URL holds.
            val pathSegments = target as ArrayList<*>
            val url = payload as ParsedUrl
            var path = ""
            if (pathSegments.isNotEmpty()) {
                val urlString = url.urlString
                // The path begins at the first '/' after "<protocol>://" and ends before '?' or '#'.
                val pathStart = urlString.indexOf('/', url.protocol.name.length + 3)
                // A URL with no '/' after the host yields an empty path.
                if (pathStart != -1) {
                    val pathEnd = url.urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                    path = if (pathEnd == -1) {
                        urlString.substring(pathStart)
                    } else {
                        urlString.substring(pathStart, pathEnd)
                    }
                }
            }
            path
        }

        15 -> {
            (target as SavedBookmarkActivity).onBookmarkClicked(payload as SavedBookmarkItem)
            Unit
        }

        else -> {
            val selection = target as MessageSelection
            val viewModel = payload as ChannelMessage
            // With no selected message the branch returns null and builds no buttons.
            val message = selection.selectedMessage as MessageEntity?
            if (message != null) {
                val optionsState = viewModel.optionsState
                // Each button takes two resource ids and an action or callback bound to this
                // message. The fifth and sixth buttons share the same icon id, and the seventh
                // carries one extra id.
                val firstButton = MessageButton(2131952689, 2131231123, MessageButtonAction(viewModel, message, 4))
                val secondButton = MessageButton(2131952637, 2131231287, MessageButtonAction(viewModel, message, 5))
                val thirdButton = MessageButton(2131952572, 2131231110, MessageCallback(message, 24))
                val fourthButton = MessageButton(2131952647, 2131231301, MessageButtonAction(viewModel, message, 0))
                val fifthButton = MessageButton(2131952562, 2131231081, MessageButtonAction(viewModel, message, 1))
                val sixthButton = MessageButton(2131952700, 2131231081, MessageButtonAction(viewModel, message, 2))
                // The buttons go to MessageButtonsMapper in a different order from how they are
                // declared here. That order must follow the mapper's parameter list, or buttons
                // would be bound to the wrong slots.
                val seventhButton = MessageButton(2131952580, 2131231114, 2132017456, MessageButtonAction(viewModel, message, 3))
                (
                    viewModel.messages.observeMessage(message.id).map(
                        MessageButtonsMapper(
                            viewModel, message, secondButton, thirdButton, seventhButton,
                            firstButton, sixthButton, fifthButton, fourthButton
                        )
                    )
                ).map(
                    MessageCallback(optionsState, 25)
                )
            } else {
                null
            }
        }
    }
}

package app.timeline2

import app.chat.TimelineUIListItem

/*
 * The callbacks that the timeline adapter hands its row holders (TimelineItemViewHolder2,
 * TimelineViewHolder), under the names that the holders give their types. The timeline screen is
 * each of them: the holders' click listeners cast the callback back to the timeline fragment and
 * call it, so only the members that a holder calls directly stand here.
 */

/** Likes an item (onLikeTimelineItem). */
interface Action1

/** Opens an item (onClickTimelineItem); it is also the row's lifecycle owner. */
interface OnDocumentFileClickListener

/** Toggles the notification subscription of an item (onClickSubscription). */
interface ChannelRepository

/** Saves or removes an item's bookmark (onClickBookmarkItem). */
interface ArticleTimelineDataSerializer

/** Marks a "mark as read" header item read (onClickMarkAsReadHeader). */
interface AttachmentRepository {
    fun markAsRead(item: TimelineUIListItem)
}

/** What the timeline lets the user do on its rows (timelinePermissions). */
interface KudosViewModel {
    val shouldShowSubscribeIcon: Boolean
    val shouldShowBookmarkIcon: Boolean
    val kudosEnabled: Boolean
}

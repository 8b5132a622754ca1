package app.timeline2

import app.chat.TimelineUIListItem

/*
 * The callbacks that the timeline adapter hands its row holders (BaseTimelineItemViewHolder,
 * TimelineViewHolder), under the names that the holders give their types. The timeline screen is
 * each of them: the holders' click listeners cast the callback back to the timeline fragment and
 * call it, so only the members that a holder calls directly stand here.
 */

/** Likes an item (onLikeTimelineItem). */
interface Action1

/** Opens an item (onClickTimelineItem); it is also the row's lifecycle owner. */
interface OnDocumentFileClickListener {
    /** A tap on a row opens its item's details (a story in the story viewer). */
    fun openTimelineItem(item: TimelineUIListItem)
}

/** Translates an item's text, or shows its original again (onClickTranslate). */
interface FileDao

/** Loads the kudos category of a praise row (kudosCategoryDelegate): the timeline screen's category loader. */
typealias AnimationCallbacks = CategoryListener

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
    /** The create-item card heads the list (the user may post on this timeline). */
    val canCreateItem: Boolean
    /** Rows show the reactions count that opens the tip screen. */
    val canTip: Boolean
}

/* The same callbacks under the names that the story and image row holders give them. */
typealias OnLikeCallback = Action1
typealias OnClickSubscriptionCallback = ChannelRepository
typealias OnClickBookmarkCallback = ArticleTimelineDataSerializer
typealias OnClickItemCallback = OnDocumentFileClickListener
typealias OnClickTranslateCallback = FileDao
typealias TimelinePermissions = KudosViewModel

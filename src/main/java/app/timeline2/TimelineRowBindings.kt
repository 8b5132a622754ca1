package app.timeline2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.chat.TimelineUIListItem
import app.databinding.MaterialButtonTextsBinding
import app.databinding.ReactionsBinding
import app.databinding.StoryHeaderBinding
import app.databinding.StoryTimelineBinding
import app.databinding.ViewTimelineStickyHeaderBinding
import app.databinding.ViewTimelinePostBinding
import app.databinding.TimelineHeaderBinding
import app.databinding.ViewTimelineSharedPostBinding
import app.databinding.TimelinePostBinding

import app.deeplink.FeatureFlags
import app.model2.Attachment
import app.model2.TimelineData
import app.model2.TimelineItem
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import utils.formatTime
import com.quaranix.messenger.android.views.StoryHeaderView
import app.chat.ui.StoryHeaderClickListener

/*
 * The timeline rows' bindings under the names that the row holders (MarkAsReadTimelineItemHolder,
 * ImageTimelineItemHolder, TimelineDetailsHolder) and the timeline adapter read: each name is the
 * view or included binding of the row's layout that plays that part.
 */

/** The post content's list of link, video and file previews (view_timeline_post). */
val ViewTimelinePostBinding.timelinePostFooterRecyclerview: RecyclerView get() = timelineList

/** A shared post card's shared content block (view_timeline_shared_post). */
val TimelinePostBinding.sharedContentBinding: ViewTimelineSharedPostBinding get() = timelineSharedPost

/** The post content (view_timeline_post) inside a shared content block. */
val ViewTimelineSharedPostBinding.footerBinding: ViewTimelinePostBinding get() = avatarInclude

/** A shared post card's social components row (like, comment and tip actions). */
val TimelinePostBinding.reactionsCount: ReactionsBinding get() = timelineSocialComponents

/* The insights survey row (adapter_item_survey). */

/** The survey's title, description and action button. */
val StoryTimelineBinding.content: MaterialButtonTextsBinding get() = socialComponentsBinding

/** The survey's mark-as-read banner (view_timeline_sticky_header). */
val StoryTimelineBinding.markAsReadHeader: ViewTimelineStickyHeaderBinding get() = stickyHeaderBinding

/** The survey's social components row. */
val StoryTimelineBinding.itemActions: ReactionsBinding get() = commentsCountBinding

val MaterialButtonTextsBinding.title: TextView get() = titleText

val MaterialButtonTextsBinding.description: TextView get() = subtitleText

val MaterialButtonTextsBinding.actionButton: MaterialButton get() = button

/** The banner's "mark as read" label; a tap marks the item read. */
val ViewTimelineStickyHeaderBinding.markAsReadAction: TextView get() = text

/* The story row (adapter_item_timeline_story_post). */

/** The story's content: header, read confirmation and the compose body. */
val TimelineHeaderBinding.itemContent: StoryHeaderBinding get() = avatarBinding

/** The story's social components row. */
val TimelineHeaderBinding.itemActions: ReactionsBinding get() = counterBinding

val StoryHeaderBinding.timeLineItemDataLayout: ConstraintLayout get() = contentLayout

val StoryHeaderBinding.storyHeader: StoryHeaderView get() = storyHeaderView

/** The "to be confirmed" block (view_story_to_be_confirmed). */
val StoryHeaderBinding.readConfirmation: ConstraintLayout get() = actionsLayout

/** The "confirmed" block (view_story_confirmed). */
val StoryHeaderBinding.readConfirmed: ConstraintLayout get() = headerLayout

/** The mark that the story asks for a read confirmation. */
val StoryHeaderBinding.readConfirmationIndicator: ConstraintLayout get() = bottomLayout

/* The social components row (view_timeline_social_components) under the rows' names. */

/** The label shown instead of the actions on a restricted item. */
val ReactionsBinding.restrictedLabel: TextView get() = bodyText

/** The more-options icon (the view that the shared row binding finds by its id). */
val ReactionsBinding.optionsIcon: ImageView get() = imageView

/** The bar that holds the actions. */
val ReactionsBinding.actionRow: RelativeLayout get() = container

/** The like action (the likes label). */
val ReactionsBinding.primaryAction: TextView get() = timeText

/** The comment action. */
val ReactionsBinding.secondaryAction: TextView get() = nameText

/** The reactions avatars, shown on restricted items that may still be reacted to. */
val ReactionsBinding.avatarRoot: ImageView get() = avatar

/** What the timeline lets the user do on this row. */
val BaseTimelineItemViewHolder.permissions: KudosViewModel get() = timelinePermissions

/** The row's more-options and sharing actions are offered: the user may subscribe to or bookmark items. */
val KudosViewModel.actionsEnabled: Boolean get() = shouldShowSubscribeIcon || shouldShowBookmarkIcon

/**
 * Binds the row's social components (like, comment and share actions, counts and the icons that the
 * shared row binding sets up) under the name that the row holders call.
 */
fun BaseTimelineItemViewHolder.bindActions(
    canLike: Boolean,
    item: TimelineUIListItem?,
    canComment: Boolean,
    canShare: Boolean,
    socialReactions: List<LikeCountItemEntity?>?,
    features: FeatureFlags,
    binding: ViewDataBinding,
) = bind(canLike, item, canComment, canShare, socialReactions, features, binding)

/** The sticky banner's row: a tap on it marks the item read. */
val ViewTimelineStickyHeaderBinding.contentClickArea: View get() = root

/** Loads the kudos category [id]; [content] receives it (null: none). */
fun CategoryListener.loadCategory(id: String, content: (Any?) -> Unit) = onLoadCategory(id, content)

/** Translates the item's text, or shows its original again (the timeline screen's view model does it). */
operator fun FileDao.invoke(item: TimelineItem) {
    val fragment = this as TimelineFeedFragment
    fragment.viewModel.launch { fragment.viewModel.timelineInteractor.translateItem(item.itemId) }
}

/** The item's file attachments. */
val TimelineItem.attachments: List<Attachment>? get() = attachment?.filterIsInstance<Attachment>()

fun Attachment.isImage(): Boolean = isImage

/** The file lies in the workspace's own storage, so the app can load it. */
val Attachment.storedLocally: Boolean get() = isStoredLocally

/** The text shows its translation (a tap on the label shows the original again). */
val TimelineData.isTranslated: Boolean get() = isTranslationDisplayed

/**
 * Fills a story's header row: the author's name and avatar initials, how long ago it was posted; a
 * tap on the name opens the author, the more button the item's options.
 */
fun StoryHeaderView.bindStory(item: TimelineItem, moreOptions: MoreOptionListener, onClickAuthor: ClickSender) {
    binding.nameText.text = item.author.displayName
    binding.timeText.text = formatTime(item.created, resources)
    binding.includeAvatar.label.text = item.author.displayNameInitials
    binding.nameText.setOnClickListener { onClickAuthor.clickSender(item.author) }
    binding.arrowImage.setOnClickListener { moreOptions.onMoreOptionClicked(item, it) }
    // The story's audience: its target segments by name, listed in full on a tap.
    val segments = item.storyTarget?.segments.orEmpty()
    binding.subtitleText.text = segments.joinToString { it.name }
    binding.subtitleText.setOnClickListener(StoryHeaderClickListener(this, false, ArrayList(segments), 0))
}

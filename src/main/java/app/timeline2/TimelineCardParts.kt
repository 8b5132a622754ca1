package app.timeline2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardContentBinding
import app.databinding.CommentsCountBinding
import app.databinding.LiveSubtitleBinding
import app.databinding.ReactionsBinding
import app.databinding.ViewTimelineStickyHeaderBinding
import app.databinding.ViewTimelinePostBinding
import com.quaranix.messenger.android.views.TimelineHeaderView

/*
 * The post card (adapter_item_timeline: TimelineCardBinding) and its includes under the names that
 * TimelineItemViewHolder reads them by. The card's includes: the sticky "mark as read" header, the
 * post (view_timeline_post), the reactions/comments counts row and the social components row.
 */

/** The sticky "mark as read" header above the post (view_timeline_sticky_header). */
val CardContentBinding.header: ViewTimelineStickyHeaderBinding get() = contentBinding

/** The post itself (view_timeline_post). */
val CardContentBinding.content: ViewTimelinePostBinding get() = footerBinding

/** The reactions and comments counts row (view_reactions_comments_count). */
val CardContentBinding.reactionsSummary: CommentsCountBinding get() = headerBinding

/** The like / comment / share row (view_timeline_social_components). */
val CardContentBinding.actions: ReactionsBinding get() = actionBinding

/** The sticky header's tap area: a tap marks the item read. */
val ViewTimelineStickyHeaderBinding.headerButton: View get() = root

/** The praise header of a kudos post. */
val ViewTimelinePostBinding.kudosHeader: ComposeView get() = bodyCompose

/** The poll's answers. */
val ViewTimelinePostBinding.optionsView: ComposeView get() = footerCompose

/** The gallery of the post's images. */
val ViewTimelinePostBinding.attachmentsView: ComposeView get() = headerCompose

/** Author, recipient, date and the options icon of the post. */
val ViewTimelinePostBinding.authorHeader: TimelineHeaderView get() = headerView

/** The post's text. */
val ViewTimelinePostBinding.messageText: TextView get() = dateText

/** The "read more" hint under a text cut short. */
val ViewTimelinePostBinding.readMore: TextView get() = timeText

/** The translate / show original label. */
val ViewTimelinePostBinding.kudosLabel: TextView get() = countText

/** Link previews, video previews and the non-image attachments. */
val ViewTimelinePostBinding.linkPreviewList: RecyclerView get() = timelineList

/** The "reported, under review" note (view_timeline_reported_under_review). */
val ViewTimelinePostBinding.bookmarkBadge: LiveSubtitleBinding get() = emptyState

/** The post's content block, hidden while the post is under review. */
val ViewTimelinePostBinding.separator: View get() = rootLayout

/** The note's text. */
fun LiveSubtitleBinding.setLabel(label: String) {
    titleText.text = label
}

/** The note's whole view. */
val LiveSubtitleBinding.container: View get() = root

/** The mark shown in place of the actions of a restricted post (holder2's restrictedLabel). */
val ReactionsBinding.lockedIcon: View get() = bodyText

/** The tip (more) button of the row. */
val ReactionsBinding.moreButton: ImageView get() = actionIcon

/** The bar that holds the actions (holder2's actionRow). */
val ReactionsBinding.actionsRow: View get() = container

/** The like action (holder2's primaryAction). */
val ReactionsBinding.likeContainer: View get() = timeText

/** The comment action (holder2's secondaryAction). */
val ReactionsBinding.commentContainer: View get() = nameText

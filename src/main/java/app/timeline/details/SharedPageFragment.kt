/*
 * Shows a page or workspace that was shared into the timeline, filling the shared-page layout from
 * a TimelineItemWithMentions each time bindItem is called. View creation adds nothing of its own,
 * so all view work happens in bindItem. bindItem runs the base binding first, then fills the share
 * message, the unread marker, the page details and the avatar. The click listener comes from the
 * host context in onAttach, and the host must implement OnTimelineItemClickListener or attaching
 * throws. Tapping the shared page hands the whole item back to that listener.
 */
package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.binding.viewBinding
import com.quaranix.messenger.android.R
import extensions.setMentions
import extensions.setStartIcon
import java.util.Date

/**
 * Fragment displaying a details shared_page.
 */
open class SharedPageFragment(layoutResId: Int = R.layout.view_timeline_shared_page, variant: Int = 1) : BaseTimelineFragment(layoutResId, variant) {

    private val binding by viewBinding(PageBindFunction)

    /**
     * Set only in onAttach, which runs before any bind, so the click handler can rely on it.
     */
    lateinit var clickListener: OnTimelineItemClickListener

    init {
        // Set in init, so the value is already in place before any lifecycle callback of the base
        // class runs.
        defaultContentEnabled = false
    }

    // Skips the base implementation.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /** Bind detail_item to view. */
    override fun bindItem(timelineItem: TimelineItemWithMentions): Unit = with(binding) {
        super.bindItem(timelineItem)

        // Without a timeline, only the base binding has run and every view keeps its previous
        // content.
        val timeline = timelineItem.timeline ?: return

        timeline.timelineItem.let { item ->
            timelineContainer.bind(item, this@SharedPageFragment, this@SharedPageFragment)
            message.text = item.relevantShareResponse?.data?.message
                ?.let { markdownRenderer().toMarkdown(it) }

            message.setMentions(timelineItem.mentions, this@SharedPageFragment, channelActivity)
            message.setLinkTextColor(message.context.getColor(2131099675))
            message.isVisible = !item.relevantShareResponse?.data?.message.isNullOrEmpty()

            // The dot shows only for an unread share whose sticky expiry is still in the future; a
            // null expiry counts as 0, so it stays hidden.
            header.indicatorUnread.isVisible = if (item.relevantShareResponse?.unread == true) {
                (item.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time // is it still sticky?
            } else {
                false
            }

            val payload = item.payload
            (payload?.page ?: payload?.workspace)?.let { page ->
                val rawDescription = page.description
                pageName.text = page.name
                description.text = rawDescription.toString()
                // A null or empty description hides the view, so its text never appears.
                description.isVisible = !rawDescription.isNullOrEmpty()

                subscribe.text = ""
                // The button has no text and shows only a start drawable, chosen by whether the
                // page is active.
                subscribe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (page.active) 2131231174 else 2131231232, 0, 0, 0
                )

                follower.text = page.subscriptions.toString()
                follower.setStartIcon(2131231045, 2131165313)

                imageLoader.showAvatar(page.imageUrls?.avatar, page.slug, page.color, cardAvatar, avatar)
            }
            // Set even when the payload has no page, so the card is always clickable.
            sharedPage.setOnClickListener { clickListener.onClickDetailsTimelineItem(timelineItem) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTimelineItemClickListener) {
            clickListener = context
        } else {
            throw RuntimeException("$context must implement OnClickDetailsTimelineItem")
        }
    }
}

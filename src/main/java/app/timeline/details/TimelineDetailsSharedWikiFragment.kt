/*
 * Shows a shared wiki article on the timeline details screen. bindTimelineItem runs the base
 * binding first, then makes the name row call the hosting activity's click listener, binds the
 * avatar, and renders the share message as Markdown with mentions. It also shows the footer while
 * the share is unread and still sticky, and fills the name row with the sender, a relative time
 * and the article title. onAttach rejects any host that does not implement
 * OnTimelineItemClickListener, so the cast in the click handler cannot fail later.
 */
package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.binding.viewBinding
import app.lifecycle2.DimensionUtils
import extensions.setMentions
import com.quaranix.messenger.android.R
import databinding.FragmentTimelineDetailsSharedWikiBinding
import java.util.Date

class TimelineDetailsSharedWikiFragment :
    BaseTimelineFragment(R.layout.fragment_timeline_details_shared_wiki, 3) {

    init {
        // Set at construction, so the value is in place before any lifecycle callback runs.
        showActivities = false
    }

    val binding: FragmentTimelineDetailsSharedWikiBinding by viewBinding(FragmentTimelineDetailsSharedWikiBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing to set up here; the base implementation is skipped.
    }

    override fun bindTimelineItem(item: TimelineItemWithMentions) {
        super.bindTimelineItem(item)
        item.timeline?.run {
            // The cast is covered by the check in onAttach, which throws before binding can happen
            // for a host without the listener.
            binding.includedBinding.nameText.root.setOnClickListener {
                (requireActivity() as OnTimelineItemClickListener).onClickDetailsTimelineItem(item)
            }
            with(timelineItem) {
                binding.includedBinding.avatarView.bind(
                    this,
                    this@TimelineDetailsSharedWikiFragment,
                    this@TimelineDetailsSharedWikiFragment
                )
                binding.includedBinding.timeText.apply {
                    // A null or empty message leaves the text null and hides the view, as the last
                    // step of this block decides.
                    val marked = relevantShareResponse?.data?.message
                    text = marked?.let { markwon.toMarkdown(it) }
                    setMentions(item.mentions, this@TimelineDetailsSharedWikiFragment, channelActivity)
                    // Applied after setMentions, so links added for mentions also take this
                    // colour.
                    setLinkTextColor(context.getColor(R.color.coyo_black))
                    isVisible = !marked.isNullOrEmpty()
                }
                // Shown only while the share is unread and its sticky period has not yet expired.
                binding.includedBinding.footerLayout.root.isVisible = relevantShareResponse?.unread == true &&
                        (relevantShareResponse?.stickyExpiry ?: 0L) > Date().time

                binding.includedBinding.nameText.let { name ->
                    name.nameText.text = String.format("%s \u2022 %s", data?.article?.sender?.displayName, data?.article?.created?.let { DimensionUtils.formatTimeAgo(it, resources) })
                    name.secondText.text = data?.article?.title
                    // Only the name and second text lines are used for a shared wiki, so the other
                    // two slots are hidden.
                    name.firstText.isVisible = false
                    name.timeText.isVisible = false
                    // Loads the sender's avatar from its URL and passes the initials and colour as
                    // the alternative display.
                    imageLoader.showAvatarByInitials(data?.article?.sender?.imageUrls?.avatar,
                            data?.article?.sender?.displayNameInitials,
                            data?.article?.sender?.color,
                            name.imageView, name.captionText)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnTimelineItemClickListener) {
            // Fails at attach time rather than at the first click.
            throw RuntimeException("$context must implement OnClickDetailsTimelineItem")
        }
    }

}

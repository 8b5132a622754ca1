package app.timeline.details

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import app.model2.Attachment
import app.model2.ImageSource
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.views.TimelineHeaderView
import extensions.setMentions
import kotlinx.coroutines.launch

/**
 * Details of a post that shares nothing (the details screen shows [SharedPostFragment] for a share):
 * the post's header and its message, with links and mentions.
 */
class TimelineDetailFragment : BaseTimelineFragment(R.layout.fragment_timeline_details_post, 4) {

    override fun bindItem(timelineItem: TimelineItemWithMentions) {
        super.bindItem(timelineItem)
        val item = timelineItem.timeline?.timelineItem ?: return
        val root = view ?: return
        root.findViewById<TimelineHeaderView>(R.id.header_4)?.bind(item, this, this)
        root.findViewById<TextView>(R.id.fifth_text_3)?.apply {
            val message = item.payload?.message.orEmpty()
            text = markdownRenderer().toMarkdown(message)
            setMentions(timelineItem.mentions, this@TimelineDetailFragment, channelActivity)
            isVisible = message.isNotEmpty()
        }
        // The post's images, as a grid; a tap opens the image.
        val images = ArrayList(timelineItem.timeline?.attachments.orEmpty().filterIsInstance<Attachment>().filter { it.isImage }
            .map { ImageSource(url = it.downloadUrl, alt = it.name, originalMimeType = it.originalMimeType, downloadUrl = it.downloadUrl) })
        root.findViewById<ComposeView>(R.id.tenth_compose)?.apply {
            if (images.isNotEmpty()) setContent(timelineItemsLambda(this@TimelineDetailFragment, images))
            isVisible = images.isNotEmpty()
        }
        // A poll's answers, as on its timeline row; a tap on one votes for it.
        val options = item.options.orEmpty().map { it.answer }
        root.findViewById<ComposeView>(R.id.compose_post_content)?.apply {
            if (options.isNotEmpty()) setContent {
                PollOptions(options, item.data?.pollData) { position -> viewModel.viewModelScope.launch { ItemActionContinuation(viewModel, item, position)() } }
            }
            isVisible = options.isNotEmpty()
        }
    }
}

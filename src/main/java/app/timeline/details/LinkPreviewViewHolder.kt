package app.timeline.details

import app.databinding.LinkPreviewBinding
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.views.LinkPreviewView

/** A link preview row of the timeline details list; the owning adapter holds its click and remove handlers. */
internal class LinkPreviewViewHolder(
  private val adapter: TimelineDetailAdapter,
  binding: LinkPreviewBinding
) : BaseTimelineViewHolder(binding) {

  val linkPreviewView: LinkPreviewView = binding.timelineDetailLinkPreview

  fun bind(item: LinkPreviewResponse) {
    linkPreviewView.bindLinkPreview(
      item,
      adapter.linkMessageClickedHandler,
      adapter.linkPreviewRemovedCallback,
      adapter.showRemoveButton
    )
  }
}

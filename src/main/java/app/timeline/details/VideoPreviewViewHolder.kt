/*
 * Shows a video preview in the link preview layout, taking the click handler from the owning
 * adapter when it binds.
 */
package app.timeline.details

import app.databinding.LinkPreviewBinding
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.views.LinkPreviewView

internal class VideoPreviewViewHolder(
  private val adapter: TimelineDetailAdapter,
  binding: LinkPreviewBinding
) :
  BaseTimelineViewHolder(binding) {

  val linkPreviewView: LinkPreviewView = binding.timelineDetailLinkPreview

  /**
   * The handler is read from the adapter on every bind, so taps on the preview reach the adapter's
   * link callback.
   */
  fun bind(item: VideoPreviewResponse) {
    linkPreviewView.bindVideoPreview(item, adapter.linkMessageClickedHandler)
  }

}

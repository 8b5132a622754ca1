/*
 * Feeds a RecyclerView from a mixed list of attachments, link previews and video previews.
 * getItemViewType maps each item's class to a number, onCreateViewHolder turns that number into a
 * holder with the matching layout, and onBindViewHolder casts the item back according to the
 * holder's type. The link and video holders share the link preview layout and receive the adapter
 * itself, so they can read its click handler when they bind.
 */
package app.timeline.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse

import app.databinding.AdapterItemAttachmentPreviewBinding
import app.databinding.LinkPreviewBinding

import app.images.AvatarImageLoader

import app.model2.Attachment
import app.callbacks.TextCallback
import app.timeline.compose.LinkPreviewListener
import app.timeline.compose.NoOpLinkPreviewListener

class TimelineDetailAdapter : RecyclerView.Adapter<BaseTimelineViewHolder> {
  /**
   * This is a plain var with no setter, so assigning a new list does not notify the RecyclerView;
   * an element of any class other than the three handled in getItemViewType makes that method
   * throw.
   */
  var items: List<Any> = ArrayList<Any>()

  /** The item (or the shared item) that the details screen shows above this list. */
  var timelineItem: Any? = null

  val linkMessageClickedHandler: TextCallback
  val linkPreviewRemovedCallback: LinkPreviewListener
  val showRemoveButton: Boolean

  /**
   * Uses the no-op removal listener and hides the remove button.
   */
  constructor(imageLoader: AvatarImageLoader, linkHandler: TextCallback) : this(
    imageLoader,
    linkHandler,
    NoOpLinkPreviewListener,
    false
  )

  constructor(
    imageLoader: AvatarImageLoader,
    linkMessageClickedHandler: TextCallback,
    linkPreviewRemovedCallback: LinkPreviewListener,
    showRemoveButton: Boolean
  ) {
    this.linkMessageClickedHandler = linkMessageClickedHandler
    this.linkPreviewRemovedCallback = linkPreviewRemovedCallback
    this.showRemoveButton = showRemoveButton
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    // For example, a VideoPreviewResponse yields 9, which onCreateViewHolder turns into a
    // VideoPreviewViewHolder.
    return when (item) {
      is Attachment -> 11
      is LinkPreviewResponse -> 10
      is VideoPreviewResponse -> 9
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }

  override fun onBindViewHolder(holder: BaseTimelineViewHolder, position: Int) {
    val item = items[position]
    // Each cast relies on the numbers here and in getItemViewType agreeing; if they do not match,
    // the cast throws ClassCastException.
    when (holder) {
      is LinkPreviewViewHolder -> holder.bind(item as LinkPreviewResponse)
      is VideoPreviewViewHolder -> holder.bind(item as VideoPreviewResponse)
      is AttachmentDocsViewHolder -> holder.bind(item as Attachment)
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTimelineViewHolder {
    return when (viewType) {
      // Types 9 and 10 inflate the same layout and differ only in the holder that binds it.
      9 -> {
        val binding =
          LinkPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        VideoPreviewViewHolder(this, binding)
      }
      10 -> {
        val binding =
          LinkPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        LinkPreviewViewHolder(this, binding)
      }
      11 -> {
        val binding =
          AdapterItemAttachmentPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        AttachmentDocsViewHolder(binding)
      }
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }
}

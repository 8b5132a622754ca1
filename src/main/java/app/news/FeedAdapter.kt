/*
 * Turns a list of attachments into list rows with two layouts. getItemViewType picks a preview row
 * for images stored on the device and a document row for everything else. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the attachment at that position to its
 * holder. Callers assign items and notify the adapter themselves, since assigning the list does
 * not redraw it.
 */
package app.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.callbacks.FileOpener
import app.databinding.AttachmentDocsBinding
import app.databinding.AttachmentPreviewBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.model2.Attachment
import androidx.recyclerview.widget.RecyclerView
import app.sync.AttachmentManager
import app.sync.CapabilityCache
import handlers.OpenImageHandler

class FeedAdapter(
    private val imageLoader: AvatarImageLoader,
    private val fileTransferManager: AttachmentManager,
    private val fileSharingManager: FileOpener,
    private val lifecycleOwner: LifecycleOwner,
    private val previewManager: CapabilityCache,
    private val openImageHandler: OpenImageHandler,
    featureManager: FeatureFlags

): RecyclerView.Adapter<BindableViewHolder<Attachment>>() {

    /**
     * Stable ids let the list keep and animate rows across updates, so getItemId must return the
     * same id for an attachment every time.
     */
    init { setHasStableIds(true) }

    var items: List<Attachment> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val attachment = items[position]

        return when{
            // Type 1 needs both flags, so an image not yet stored locally falls to type 2 and gets
            // the document row.
            attachment.isImage && attachment.isStoredLocally -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder<Attachment>, position: Int) {
        holder.bind(items.get(index = position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Attachment> {

        // These types must match the ones getItemViewType returns; any other value throws.
        return when(viewType){
            1 -> AttachmentPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let {
                    AttachmentViewHolder(
                        it,
                        imageLoader,
                        fileTransferManager,
                        fileSharingManager,
                        lifecycleOwner,
                        previewManager,
                        openImageHandler,
                    )
                }

            2 -> AttachmentDocsBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { MediaViewHolder(it) }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }




}

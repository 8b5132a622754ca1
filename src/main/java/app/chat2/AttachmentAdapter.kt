/*
 * Shows a list of FileUpload items in a RecyclerView, choosing an image-with-progress row or a
 * player-control row for each item from whether the capability cache reports a preview for its
 * content type. Callers replace the whole list through submitList, updateUploads or
 * updateAttachments. The diff against the current list is dispatched before the new list is
 * stored. Every holder shares the same loader, dismiss listener, uploader and lifecycle owner.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlayerControlBinding
import app.databinding.ProgressImageBinding
import app.images.AvatarImageLoader
import app.model2.FileUpload
import app.sync.CapabilityCache
import app.sync.UploadManager

class AttachmentAdapter(private val imageLoader: AvatarImageLoader,
                        private val dismissListener: Deliverer,
                        private val previewManager: CapabilityCache,
                        private val fileUploader: UploadManager,
                        private val lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by every adapter callback; updateAttachments diffs against it before swapping in the
     * new list.
     */
    var attachments = listOf<FileUpload>()

    override fun getItemCount() = attachments.size

    // Attachments that support a preview use the image layout (0), all others the file layout (1)
    override fun getItemViewType(position: Int): Int {
        val mimeType = attachments[position].contentType
        // A null content type leaves flag false, so the item falls back to the file layout.
        var flag = false
        if (mimeType != null) {
            flag = previewManager.supportsPreview(mimeType)
        }
        return if (flag) 0 else 1
    }

    /**
     * The cast requires every holder returned by onCreateViewHolder to be an UploadViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = (viewHolder as UploadViewHolder).bindItem(attachments[position])

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Only type 1 gets the file layout; any other value, including 0, gets the image layout.
        return if (viewType == 1) {
            val binding = PlayerControlBinding.inflate(inflater, viewGroup, false)
            FileUploadViewHolder(binding, lifecycleOwner, dismissListener, fileUploader)
        }
        else {
            val binding = ProgressImageBinding.inflate(inflater, viewGroup, false)
            ImageUploadViewHolder(imageLoader, lifecycleOwner, binding, dismissListener, fileUploader)
        }
    }

    /** [updateAttachments], as the chat screen hands on its channel's uploads. */
    fun submitList(uploads: List<FileUpload>) {
        updateAttachments(uploads)
    }

    /** [updateAttachments], as the comments screen hands on its uploads. */
    fun updateUploads(uploads: List<FileUpload>): Int = updateAttachments(uploads)

    fun updateAttachments(attachments: List<FileUpload>): Int {
        // When the list grows, this is the old size, which is the index of the first new row: 2
        // old and 3 new items give 2. Otherwise it is -1.
        val position = if (attachments.size > this.attachments.size) this.attachments.size else -1
        val diff = DiffUtil.calculateDiff(AttachmentDiffCallback(this.attachments, attachments))
        diff.dispatchUpdatesTo(this)

        // The row just before the appended ones is re-bound as well, e.g. index 1 for position 2.
        // Growth from an empty list gives 0 and skips this.
        if (position > 0) {
            notifyItemChanged(position - 1)
        }

        this.attachments = attachments
        return position
    }
}

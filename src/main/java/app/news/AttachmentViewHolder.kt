/*
 * Binds one Attachment into a recycled preview row. The holder first hands the attachment view its
 * upload, file-opening, lifecycle, capability and image-opening collaborators, then loads the
 * attachment through the avatar image loader.
 */
package app.news

import app.sync.CapabilityCache
import app.sync.AttachmentManager as FileUploader
import app.callbacks.FileOpener as FileSharingManager
import app.images.AvatarImageLoader
import app.databinding.AttachmentPreviewBinding
import app.model2.Attachment
import androidx.lifecycle.LifecycleOwner
import handlers.OpenImageHandler

class AttachmentViewHolder(
    private val binding: AttachmentPreviewBinding,
    private val imageLoader: AvatarImageLoader,
    private val fileTransferManager: FileUploader,
    private val fileSharingManager: FileSharingManager,
    private val lifecycleOwner: LifecycleOwner,
    private val previewManager: CapabilityCache,
    private val openImageHandler: OpenImageHandler
) : BindableViewHolder<Attachment>(binding.root) {
    override fun bind(item: Attachment) {
        val attachment = item
        // apply returns the view itself, so loadImage runs only after all five collaborators are
        // assigned. Each bind assigns them again.
        binding.attachmentView.apply {
            fileTransferManagerAttachment = fileTransferManager
            fileSharingManagerAttachment = fileSharingManager
            lifecycleOwnerAttachment = lifecycleOwner
            previewManagerAttachment = previewManager
            mOpenImageHandler =
                openImageHandler
        }.loadImage(attachment, imageLoader)
    }
}

package app.news

import app.sync.CapabilityCache
import app.sync.UploadManager as FileUploader
import app.callbacks.FileSharingManager
import app.images.AvatarImageLoader
import app.databinding.AttachmentPreviewBinding
import app.model2.Attachment
import androidx.lifecycle.LifecycleOwner

class AttachmentViewHolder(
    private val binding: AttachmentPreviewBinding,
    private val imageLoader: AvatarImageLoader,
    private val fileTransferManager: FileUploader,
    private val fileSharingManager: FileSharingManager,
    private val lifecycleOwner: LifecycleOwner,
    private val previewManager: CapabilityCache,
    private val openImageHandler: OpenImageHandler
) : BindableViewHolder(binding.i) {
    /**
     * The item must be an Attachment; any other type fails the cast here.
     */
    override fun bind(item: Any) {
        val attachment = item as Attachment
        // All managers and the image handler are set on the view before loadImage, so the load can
        // use them.
        binding.attachmentView.apply {
            setFileTransferManagerAttachment(fileTransferManager)
            setFileSharingManagerAttachment(fileSharingManager)
            setLifecycleOwnerAttachment(lifecycleOwner)
            setPreviewManagerAttachment(previewManager)
            setMOpenImageHandler(
                openImageHandler
            )
        }.loadImage(attachment, imageLoader)
    }
}

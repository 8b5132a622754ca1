/*
 * Binds a non-image upload row: the filename, a listener on the play button, an icon for the type
 * resolved from the filename, and upload progress through the base class.
 */
package app.chat2

import androidx.lifecycle.LifecycleOwner
import app.attachments.AttachmentTypeResolver
import app.model2.FileUpload
import app.databinding.PlayerControlBinding
import app.listeners.MultiClickListener
import app.sync.UploadManager as FileUploader
import app.icons.Coroutines

class FileUploadViewHolder(
    val binding: PlayerControlBinding,
    lifecycleOwner: LifecycleOwner,
    val dismissListener: DismissListener,
    fileUploader: FileUploader
) : UploadViewHolder(binding.root, lifecycleOwner, fileUploader) {

    override fun bindItem(upload: FileUpload) {
        val button = binding.fileUploadName
        // A null filename shows as empty text.
        val str: String = upload.filename ?: ""
        button.text = str
        binding.playButton.setOnClickListener(MultiClickListener(11, this, upload))
        binding.thumbnail.setImageResource(
            Coroutines.getIconResource(
                AttachmentTypeResolver.fromMimeType(upload.filename),
                false
            )
        )
        // The container and bar go to the base class, which shows them only while the upload is in
        // progress.
        bindProgress(upload, binding.fileUploadProgressBarContainer, binding.fileUploadProgressBar)
    }
}

/*
 * Binds an image upload row: the local file loads into the image view cropped with rounded
 * corners, with a placeholder while loading and an error image on failure. The close button gets a
 * listener, and the base class binds the progress.
 */
package app.chat2

import androidx.lifecycle.LifecycleOwner
import app.model2.FileUpload
import app.databinding.ProgressImageBinding
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.listeners.MultiClickListener
import app.sync.UploadManager as FileUploader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quaranix.messenger.android.R

class ImageUploadViewHolder(
    val imageLoader: AvatarImageLoader,
    lifecycleOwner: LifecycleOwner,
    val binding: ProgressImageBinding,
    val dismissListener: DismissListener,
    fileUploader: FileUploader
) : UploadViewHolder(binding.root, lifecycleOwner, fileUploader) {

    override fun bindItem(upload: FileUpload) {
        // Glide applies transforms in order, so the corners are rounded on the already cropped
        // bitmap; 8 dp is converted to pixels first.
        val requestOptions = RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(DimensionUtils.dpToPx(8))
        ).placeholder(R.drawable.processing).error(R.drawable.error_image)

        imageLoader.load(upload.localUri)
            .apply(requestOptions)
            .into(binding.imageView)
        binding.closeButton.setOnClickListener(MultiClickListener(12, this, upload))
        bindProgress(upload, binding.imageUploadProgressBarContainer, binding.imageUploadProgressBar)
    }
}

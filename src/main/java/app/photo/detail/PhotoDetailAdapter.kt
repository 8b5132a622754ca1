/*
 * Feeds a pager of full-screen photos from the mutable images list. Each bind loads the image from
 * its local file when one is set. Otherwise it loads over the network, showing a spinner
 * placeholder, with a listener that marks the entry loaded once ready. GIFs load from the raw
 * download URL; other types load from a timestamped URL passed through the preview builder.
 */
package app.photo.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.images.AvatarImageLoader
import app.lifecycle2.PreviewUrlBuilder
import app.model2.ImageSource
import app.onboarding.OnBoardingClickListener
import app.databinding.PhotoViewBinding

class PhotoDetailAdapter(
    val imageLoader: AvatarImageLoader,
    val attachmentsImageUrlFormatter: PreviewUrlBuilder,
    val onImageClickListener: OnImageClickListener
) : RecyclerView.Adapter<ImageViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; ImageLoadListener writes isLoaded on
     * its entries by index.
     */
    val images = ArrayList<ImageSource>()

    override fun getItemCount(): Int {
        return this.images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the view itself.
        val photoViewBinding = PhotoViewBinding.inflate(inflater, parent, false)

        return ImageViewHolder(this, photoViewBinding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = this.images[position]
        val viewBinding = holder.binding
        val adapter = holder.adapter
        val loader = adapter.imageLoader
        val mimeType = image.originalMimeType

        if (mimeType == "image/gif") {
            val localUri = image.localUri

            // Local files load with no placeholder or listener, so isLoaded is not set for them
            // here.
            if (localUri != null) {
                loader.loadLocalFile(localUri).into(viewBinding.imageView)
            } else {
                val downloadUrl = image.downloadUrl
                val imageView = viewBinding.imageView
                // The position is captured at bind time and handed to the listener, which uses it
                // to index images once the load completes.
                val bindingPosition = holder.bindingAdapterPosition
                // The spinner needs a context, so without one no request is made.
                if (imageView.context != null) {
                    val request = loader.loadUri(downloadUrl ?: "", "")
                    // White spinner shown while the image loads
                    val progressDrawable = CircularProgressDrawable(imageView.context)
                    progressDrawable.strokeWidth = 5.0f
                    progressDrawable.centerRadius = 70.0f
                    progressDrawable.setColorSchemeColors(-1)
                    progressDrawable.start()
                    request.placeholder(progressDrawable)
                        .listener(ImageLoadListener(adapter, bindingPosition, 0))
                        .into(imageView)
                }
            }
        } else {
            val localUri = image.localUri
            if (localUri != null) {
                loader.loadLocalFile(localUri).into(viewBinding.imageView)
            } else {
                val downloadUrl = image.downloadUrl
                // Appends the modified value as a query, so a different modified value yields a
                // different URL. For example, a.jpg with modified 42 becomes a.jpg?timestamp=42,
                // which then goes through buildPreviewUrl.
                val timestampedUrl = if (downloadUrl != null) "$downloadUrl?timestamp=${image.modified}" else ""
                val imageView = viewBinding.imageView
                val bindingPosition = holder.bindingAdapterPosition
                val context = imageView.context
                if (context != null) {
                    val request = loader.loadAvatar(adapter.attachmentsImageUrlFormatter.buildPreviewUrl(timestampedUrl))
                    // White spinner shown while the image loads
                    val progressDrawable = CircularProgressDrawable(context)
                    progressDrawable.strokeWidth = 5.0f
                    progressDrawable.centerRadius = 70.0f
                    progressDrawable.setColorSchemeColors(-1)
                    progressDrawable.start()
                    request.placeholder(progressDrawable)
                        .listener(ImageLoadListener(adapter, bindingPosition, 1))
                        .into(imageView)
                }
            }
        }

        // The click listener is set again on every bind, whichever branch ran.
        viewBinding.imageView.setOnClickListener(OnBoardingClickListener(adapter, 10))
    }
}

package app.channel.attachments

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageSource
import app.photo.detail.ImagePicker
import coil.load
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity

/** The grid of a channel's attachments; a tap opens the viewer ([imagePicker]) at that attachment. */
class ImageListHolder(val imagePicker: ImagePicker) :
    ListAdapter<ImageSource, ImageListHolder.ImageHolder>(DIFF) {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // A third of the screen's width: the grid (as wide as the screen) has no width yet when its first cells are made.
        val size = parent.resources.displayMetrics.widthPixels / 3
        val view = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Through the screen's own loader: the app's client, which signs the requests in.
        holder.imageView.load(getItem(position).url, (imagePicker as ChannelAttachmentsActivity).imageLoader)
        holder.imageView.setOnClickListener {
            imagePicker.showImages(holder.bindingAdapterPosition, currentList)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ImageSource>() {
            override fun areItemsTheSame(oldItem: ImageSource, newItem: ImageSource) = oldItem.url == newItem.url
            override fun areContentsTheSame(oldItem: ImageSource, newItem: ImageSource) = oldItem == newItem
        }
    }
}

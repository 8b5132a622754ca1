package app.channel.attachments

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageSource
import app.photo.detail.ImagePicker
import coil.load

/** The grid of a channel's attachments; a tap opens the viewer ([imagePicker]) at that attachment. */
class ImageListHolder(val imagePicker: ImagePicker) :
    ListAdapter<ImageSource, ImageListHolder.ImageHolder>(DIFF) {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val size = parent.width / 3
        val view = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.imageView.load(getItem(position).url)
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

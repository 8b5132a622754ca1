package app.channel.attachments

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageSource
import app.photo.detail.ImagePicker
import coil.load
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity

/** The grid of a channel's attachments; a tap opens the viewer ([imagePicker]) at that attachment. */
class ImageListHolder(val imagePicker: ImagePicker) :
    ListAdapter<ImageSource, ImageListHolder.ImageHolder>(DIFF) {

    class ImageHolder(val imageView: View) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // A third of the screen's width: the grid (as wide as the screen) has no width yet when its first cells are made.
        val size = parent.resources.displayMetrics.widthPixels / 3
        // A file (type 2, two columns wide: AttachmentSpanSizeLookup) shows its name under a file icon.
        val view = if (viewType == 2) TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.file, 0, 0)
        } else ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
        return ImageHolder(view)
    }

    override fun getItemViewType(position: Int): Int = (imagePicker as ChannelAttachmentsActivity).viewModel.getItemType(position)

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Through the screen's own loader: the app's client, which signs the requests in.
        (holder.imageView as? TextView)?.text = getItem(position).alt
        (holder.imageView as? ImageView)?.load(getItem(position).url, (imagePicker as ChannelAttachmentsActivity).imageLoader)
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

package app.share

import app.databinding.ItemShareLoadingBinding
import app.images.AvatarImageLoader
import ui.list.ItemViewHolder
import ui.list.ListItem

/** A share list row whose channel is still loading: it shows only its progress indicator. */
class PlaceholderViewHolder(
    val binding: ItemShareLoadingBinding,
    private val imageLoader: AvatarImageLoader,
) : ItemViewHolder(binding.root) {
    override fun bind(item: ListItem?) {
    }
}

package search

import app.databinding.ImageTextBinding6
import v4.ViewHolder

/**
 * Keeps a reference to its adapter so click listeners can reach it.
 */
class SearchFilterViewHolder(
    val adapter: SearchFilterAdapter,
    val binding: ImageTextBinding6
) : ViewHolder(binding.root) {
}

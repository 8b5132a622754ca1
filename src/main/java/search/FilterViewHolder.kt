package search

import app.databinding.ImageRowBinding
import v4.ViewHolder

/**
 * Keeps the adapter so the click listener can be built from the holder alone.
 */
class FilterViewHolder(
    val adapter: FilterAdapter,
    val binding: ImageRowBinding
) : ViewHolder(binding.root)

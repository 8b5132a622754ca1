/*
 * Row holder that keeps its binding and owning adapter.
 */
package search

import app.databinding.ImageRowBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class FilterViewHolder(
    val adapter: FilterAdapter,
    val binding: ImageRowBinding
) : ViewHolder(binding.root)

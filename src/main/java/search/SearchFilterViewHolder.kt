/*
 * Keeps a selected-filter row's binding together with its adapter, which the row's click listener
 * receives.
 */
package search

import app.databinding.AdapterItemSelectedSearchFiltersBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class SearchFilterViewHolder(
    val adapter: SearchFilterAdapter,
    val binding: AdapterItemSelectedSearchFiltersBinding
) : ViewHolder(binding.root) {
}

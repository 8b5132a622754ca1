/*
 * Lists the selected search filters, one SearchFilterViewHolder per entry of items. submitList
 * replaces the contents wholesale. Each bind labels the row and wires its icon to a click listener
 * that receives the holder's adapter and the holder.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AdapterItemSelectedSearchFiltersBinding
import app.onboarding.ActionClickListener
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class SearchFilterAdapter(
    val onSearchFiltersItemClick: SearchFiltersItemClickListener
) : RecyclerView.Adapter<ViewHolder>() {
    val items: ArrayList<SearchFilter> = ArrayList<SearchFilter>()

    override fun onBindViewHolder(rawHolder: ViewHolder, i: Int) {
        val holder = rawHolder as SearchFilterViewHolder
        val filter = items[i]
        with(holder.binding) {
            // Set on every bind, replacing whatever listener a recycled row's icon carried.
            icon.setOnClickListener(ActionClickListener(20, holder.adapter, holder))
            // The "ALL" entry shows the localized "all" string rather than its stored name.
            label.text = when (filter.id) {
                "ALL" -> label.context.getString(R.string.all)
                else -> filter.name
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return SearchFilterViewHolder(
            this,
            binding = AdapterItemSelectedSearchFiltersBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows the given filters in place of the current ones. */
    fun submitList(filters: List<SearchFilter>?) {
        items.clear()
        filters?.let { items.addAll(it) }
        // Every row is rebound, since no diff is computed.
        notifyDataSetChanged()
    }
}

/*
 * Shows the search filters in a RecyclerView, one row per filter. Selected filters get primary
 * text color and a visible icon. The last row of each group gets a rounded-bottom background, and
 * other rows get a separator color. Each row is a FilterViewHolder over an ImageRowBinding, bound
 * from the public mutable filters list, which FilterHeaderDecoration also reads by adapter
 * position. clearSelectionExcept changes the filters in place and then redraws every row.
 */
package search

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.ui.toVisibility
import app.onboarding.ActionClickListener
import com.quaranix.messenger.android.R
import app.databinding.ImageRowBinding
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class FilterAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Read by position both here and by FilterHeaderDecoration, so the list must stay ordered by
     * group for the grouping to make sense.
     */
    var filters: ArrayList<SearchFilter> = ArrayList()

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as FilterViewHolder
        val filter = filters[position]
        // The size check must come first so filters[position + 1] is never read past the end; with
        // 3 filters, position 2 counts as last without indexing 3. Otherwise a row ends its group
        // when the next filter's group differs.
        val isLastItemInGroup = (position == filters.size - 1) || filters[position + 1].group != filter.group
        with (holder.binding) {
            root.setOnClickListener(
                ActionClickListener(
                    18,
                    holder.adapter,
                    holder
                )
            )

            // The filter with id "ALL" shows a localized label instead of its stored name.
            labelText.text = if (filter.id == "ALL") {
                labelText.context.getString(R.string.SearchFilter_AllResults)
            } else {
                filter.name
            }

            val color = if (filter.selected) R.color.colorPrimary else R.color.colorTextPrimary
            labelText.setTextColor(labelText.context.getColor(color))

            // the last item of a group gets a different background
            val background = if(isLastItemInGroup) {
                root.context.getDrawable(R.drawable.bg_rounded_bottom)
            } else {
                ColorDrawable(root.context.getColor(R.color.colorListItemSeparator))
            }

            rootLayout.background = background

            iconView.visibility = filter.selected.toVisibility()
        }
    }

    /**
     * Selection lives on the SearchFilter objects themselves. The matching filter keeps whatever
     * selected value it had and is not set to true, and if no id matches, every filter is
     * deselected.
     */
    fun clearSelectionExcept(id: String) {
        // deselect every filter except the one with the given id
        filters.forEach {
            if (it.id != id) {
                it.selected = false
            }
        }

        // Every row is redrawn, because any row's color and icon may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(this, binding)
    }
}

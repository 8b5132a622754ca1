/*
 * Shows segment items as rows with a type icon and a name. onCreateViewHolder inflates each row
 * into a SegmentViewHolder; onBindViewHolder casts the holder back, picks the icon from the item's
 * type and sets the name text. The adapter keeps the same list object it was given, not a copy, so
 * getItemCount follows later changes to it.
 */
package app.segments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemTargetsBottomSheetBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse

class SegmentsAdapter(items: ArrayList<SegmentsItemResponse>) : RecyclerView.Adapter<ViewHolder>() {

    private val items: List<SegmentsItemResponse> = items

    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SegmentViewHolder.
        val viewHolder = holder as SegmentViewHolder
        val item = this.items[position]
        val binding = viewHolder.binding
        val itemType = item.type
        // Any type other than the three listed clears the icon, so a recycled row does not
        // show the previous item's icon.
        when (itemType) {
            "GROUP" -> binding.imageView.setImageResource(R.drawable.ic_icon_group_24dp)
            "PAGE" -> binding.imageView.setImageResource(R.drawable.ic_icon_public_24dp)
            "DIRECT" -> binding.imageView.setImageResource(R.drawable.ic_icon_person_24dp)
            else -> binding.imageView.setImageDrawable(null)
        }
        binding.textView.text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, paramInt: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemTargetsBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SegmentViewHolder(binding)
    }
}

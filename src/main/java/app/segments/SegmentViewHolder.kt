package app.segments

import app.databinding.ItemTargetsBottomSheetBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * Keeps the inflated row binding so the adapter can fill its views.
 */
class SegmentViewHolder(binding: ItemTargetsBottomSheetBinding): ViewHolder(binding.root) {
    val binding = binding
}

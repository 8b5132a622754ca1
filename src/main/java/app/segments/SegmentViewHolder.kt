package app.segments

import app.databinding.IconTextBinding2
import app.recyclerview.ViewHolder

/**
 * Keeps the binding so onBindViewHolder can reach its views without lookups.
 */
class SegmentViewHolder(binding: IconTextBinding2): ViewHolder(binding.root) {
    val binding = binding
}

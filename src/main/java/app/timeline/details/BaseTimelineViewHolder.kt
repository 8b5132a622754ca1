package app.timeline.details

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the timeline details list (TimelineDetailAdapter), held by its binding's root view. */
abstract class BaseTimelineViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Base for every widget holder: the binding root becomes the item view, subclasses implement bind,
 * and the recycle hook is optional.
 */
package app.feed.widget

import app.widget.model.WidgetItem
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class WidgetViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(widget: WidgetItem, position: Int)
    open fun onRecycled() = Unit
}

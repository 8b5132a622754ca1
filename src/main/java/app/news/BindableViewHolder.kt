package app.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Implementations cast the item themselves, since any type is accepted.
     */
    abstract fun bind(item: Any)
}

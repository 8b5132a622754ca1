package app.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Binds one item of the holder's type to its views.
     */
    abstract fun bind(item: T)
}

package app.channel.attachments

import androidx.recyclerview.widget.DiffUtil
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * The row comparison of a list adapter, by [mode]: 4 compares wiki articles (same id, equal content),
 * any other mode compares rows by equality (the search results).
 */
class DiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (mode) {
        4 -> (oldItem as WikiArticle).id == (newItem as WikiArticle).id
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

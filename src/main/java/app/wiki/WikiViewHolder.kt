/*
 * Holds a MaterialTextBinding, whose root becomes the item view, together with an ArticleCallback.
 */
package app.wiki

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MaterialTextBinding

class WikiViewHolder(
    val binding: MaterialTextBinding,
    val onClickWiki: ArticleCallback
) : RecyclerView.ViewHolder(binding.root) {
}

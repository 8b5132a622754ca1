package app.wiki

import app.databinding.LiveTextBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * The holder keeps the adapter, the binding and the click handler so that binding code can reach
 * them through it.
 */
class WikiArticleViewHolder(
    val adapter: WikiArticleAdapter,
    val binding: LiveTextBinding,
    val onClickWiki: ArticleCallback
) : ViewHolder(binding.root) {

    /** The article click's receiver, as the row's click listener hands the article on. */
    val listener: ArticleCallback get() = onClickWiki
}

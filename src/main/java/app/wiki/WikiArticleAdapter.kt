/*
 * Binds paged stored wiki articles to list rows. Each row shows the article title in its subtitle
 * view and, when the article has sub-articles, a translated count text. A click on the row goes to
 * an item click listener that holds the holder and the article. View holders are created with this
 * adapter and the article callback, so the bind step can reach the translation source through the
 * holder.
 */
package app.wiki

import analytics.CacheListener
import analytics.TranslationRepository
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.channel.attachments.DiffCallback
import app.databinding.LiveTextBinding
import app.timeline.details.ItemClickListener
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import androidx.paging.PagedListAdapter

class WikiArticleAdapter(
    val onClickWiki: ArticleCallback,
    val translationsRepository: CacheListener,
): PagedListAdapter<WikiArticle, WikiArticleViewHolder>(DIFF_CALLBACK) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = DiffCallback(4) as androidx.recyclerview.widget.DiffUtil.ItemCallback<WikiArticle>
    }

    override fun onBindViewHolder(holder: WikiArticleViewHolder, position: Int) {
        val wikiItem = getItem(position)
        // getItem can return null for a position that is not loaded yet; such a row keeps whatever
        // it was bound to before.
        if (wikiItem != null) {

            val binding: LiveTextBinding = holder.binding
            val adapter: WikiArticleAdapter = holder.adapter

            binding.subtitleText.text = wikiItem.title
            // A null count changes neither the visibility nor the text, so a recycled row keeps
            // what its previous article set.
            wikiItem.wikiArticles?.let { wikiArticleCount ->
                if (wikiArticleCount > 0) {
                    binding.titleText.visibility = View.VISIBLE
                    // The cast throws ClassCastException if the adapter was given a CacheListener
                    // that is not a TranslationRepository.
                    val articleCount = (adapter.translationsRepository as TranslationRepository)
                        .observeString(R.string.wiki_card_articles, wikiArticleCount)
                    // For example, with 3 sub-articles the count 3 fills the wiki_card_articles
                    // string, and the observed text is bound to the row.
                    binding.textLiveData = articleCount
                }
                else binding.titleText.visibility = View.GONE
            }
            binding.root.setOnClickListener(
                ItemClickListener(6, holder, wikiItem)
            )
            // Applies the binding at once, so the row has its new text before it is measured
            // rather than on a later frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WikiArticleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: LiveTextBinding = LiveTextBinding.inflate(
            layoutInflater, parent, false
        )
        // Lets the bound LiveData text update the row while the parent's lifecycle owner is
        // active.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return WikiArticleViewHolder(this, binding, onClickWiki)
    }
}

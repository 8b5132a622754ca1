package app.wiki

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveTextBinding
import app.message.ChatMessage
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * The sub-articles below a wiki article (the first ten; the screen's "more" text opens them all in
 * WikiBottomSheetFragment): each row shows a title and opens its article in the hosting activity.
 */
class WikiListAdapter(private val fragment: WikiDetailFragment) : RecyclerView.Adapter<WikiListAdapter.Holder>() {

    class Holder(val binding: LiveTextBinding) : RecyclerView.ViewHolder(binding.root)

    private var articles: List<WikiArticle> = emptyList()

    fun submitMessage(message: ChatMessage) {
        articles = message.reactions.take(10)
        notifyDataSetChanged()
    }

    override fun getItemCount() = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LiveTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val article = articles[position]
        holder.binding.subtitleText.text = article.title
        holder.binding.root.setOnClickListener { (fragment.activity as? ArticleCallback)?.onArticleLoaded(article) }
    }
}

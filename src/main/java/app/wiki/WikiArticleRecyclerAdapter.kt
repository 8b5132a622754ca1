package app.wiki

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveTextBinding
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/** The rows of the sub-articles bottom sheet: each shows an article's title and hands a tapped one to [callback]. */
class WikiArticleRecyclerAdapter(private val callback: ArticleCallback) : RecyclerView.Adapter<WikiArticleRecyclerAdapter.Holder>() {

    class Holder(val binding: LiveTextBinding) : RecyclerView.ViewHolder(binding.root)

    /** The articles listed; setting it shows them. */
    var data: List<WikiArticle> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LiveTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val article = data[position]
        holder.binding.subtitleText.text = article.title
        holder.binding.root.setOnClickListener { callback.onArticleLoaded(article) }
    }
}

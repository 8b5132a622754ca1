/*
 * Which constructor runs decides how rows are held and opened. With a router, every row gets a
 * LinkViewHolder, and a bookmark click goes through the router, with relative links completed from
 * the stored domain. With a navigator, rows get the plain RowHolder, and an article click opens
 * the wiki article. setItems replaces the whole list and redraws it. Each row's content is chosen
 * by the item's runtime type.
 */
package app.wiki.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.AppPreferences
import app.databinding.AdapterBookmarkWidgetItemViewBinding
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.homepage.LinkViewHolder
import com.quaranix.messenger.android.io.persistence.data.Bookmark
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget

/**
 * The rows of the bookmarking widget (bookmarks, opened through the link router) and of the latest
 * wiki articles widget (articles, opened through the navigator), each a title over a subtitle.
 */
class WikiBookmarkAdapter private constructor(
    private val router: DeepLinkRouter?,
    private val preferences: AppPreferences?,
    private val navigator: ActivityNavigator?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds bookmarks and article widgets side by side; an item of any other type is bound with no
     * text or click listener set.
     */
    val items = ArrayList<Any?>()

    constructor(router: DeepLinkRouter, preferences: AppPreferences) : this(router, preferences, null)

    constructor(navigator: ActivityNavigator, translations: Any) : this(null, null, navigator)

    fun setItems(list: List<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterBookmarkWidgetItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A non-null router means the bookmark constructor ran, and that constructor also set
        // preferences, which is why preferences is read with !! here.
        return if (router != null) LinkViewHolder(binding, router, preferences!!) else RowHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders wrap the same binding type, so one binding serves both item branches below.
        val binding = if (holder is LinkViewHolder) holder.binding else (holder as RowHolder).binding
        when (val item = items[position]) {
            is Bookmark -> {
                // A bookmark without a title shows its URL twice, as title and as subtitle.
                binding.title.text = item.title ?: item.url
                binding.subtitle.text = item.url
                binding.avatar.visibility = View.GONE
                binding.root.setOnClickListener { router!!.open(resolve(item.url)) }
            }
            is WikiArticleWidget -> {
                binding.title.text = item.title.orEmpty()
                binding.subtitle.text = item.senderName.orEmpty()
                binding.avatar.visibility = View.GONE
                binding.root.setOnClickListener {
                    val params = item.articleTarget?.params
                    val appId = params?.appId
                    val senderId = params?.senderId
                    // The article opens only when its target carries both an app id and a sender
                    // id; otherwise the tap does nothing.
                    if (appId != null && senderId != null) navigator!!.openWikiArticle(item.articleId, appId, senderId)
                }
            }
        }
    }

    /** A bookmark's relative link is read against the user's domain. */
    private fun resolve(url: String): String =
        if (url.startsWith("/")) "https://" + preferences!!.getDomain() + url else url

    private class RowHolder(val binding: AdapterBookmarkWidgetItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}

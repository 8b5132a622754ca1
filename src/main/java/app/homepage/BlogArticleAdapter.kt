/*
 * Shows blog article teasers in a RecyclerView, one ToolbarIncludeBinding row per article.
 * setItems replaces the whole list and redraws. onCreateViewHolder copies the adapter's loader,
 * navigator and display flags into each WidgetViewHolder. onBindViewHolder reads those flags back
 * from the holder to fill in the title, date, sender, the optional wide teaser image, the sender
 * initial and the teaser text.
 */
package app.homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ViewUtils
import app.deeplink.ActivityNavigator
import app.feed.widget.WidgetAppType
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.model2.LatestBlogArticle
import app.teaser.ClickDispatcher
import app.databinding.ToolbarIncludeBinding

class BlogArticleAdapter(
    private val imageLoader: AvatarImageLoader, private val navigator: ActivityNavigator,
    private val imagesEnabled: Boolean, private val labelVisible: Boolean, private val widgetAppType: WidgetAppType,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list. Only setItems changes it, so counts and binds reflect the last list handed in.
     */
    private val items = ArrayList<LatestBlogArticle>()

    init {
        // Set in init, before any observer registers. This lets RecyclerView match rows by
        // getItemId across notifyDataSetChanged.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        // The id is the articleId's 32-bit hashCode widened to Long.
        return items[position].articleId.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates WidgetViewHolder, so this cast holds for every row.
        holder as WidgetViewHolder
        val item = items[position]
        with(holder.binding.toolbar) {
            val article = item
            val senderName = article.senderName
            val title = article.title

            name.text = title
            // Unlimited lines, so long titles wrap fully instead of keeping the line limit a
            // recycled view had.
            name.maxLines = Int.MAX_VALUE

            // A missing publish date shows an empty string, which also clears text left over from
            // a recycled row.
            secondText.text = article.published?.let { DimensionUtils.formatDate(it) } ?: ""
            nameText.text = senderName

            val teaserImageWideFileId = article.teaserImageWideFileId
            // The image needs the flag plus both the file id and the sender id. The local val lets
            // the nullable file id be smart-cast.
            if (holder.imagesEnabled && teaserImageWideFileId != null && article.teaserImageWideSenderId != null) {
                avatarView.visibility = View.VISIBLE
                holder.imageLoader.loadWithListener(
                    article.documentUrl(),
                    article.teaserImageWideSenderId,
                    teaserImageWideFileId,
                    this@BlogArticleAdapter.lifecycleOwner,
                    holder.imageLoader.loadAvatar(article.documentUrl()))
                    .into(avatarView)
            } else {
                // Hidden in every other case, so a recycled row doesn't keep an earlier article's
                // image.
                avatarView.visibility = View.GONE
            }

            // Homepage rows get no padding. Every other widget type gets 16dp.
            if (holder.widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
                ViewUtils.setPaddingDp(blogArticleContainerLayout, 16, 16)
            } else {
                ViewUtils.setPaddingDp(blogArticleContainerLayout, 0, 0)
            }

            // The placeholder avatar uses the sender's first character, uppercased. An empty name
            // gives an empty string.
            holder.imageLoader.showAvatar(null, senderName.take(1).uppercase(), null, imageView, caption)

            timeText.maxLines = Int.MAX_VALUE
            timeText.visibility = if (holder.labelVisible) View.VISIBLE else View.GONE
            timeText.text = article.teaserText

            // The listener carries the holder and the bound item, so each bind replaces the row's
            // previous listener.
            clickArea.setOnClickListener(ClickDispatcher(10, holder, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ToolbarIncludeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetViewHolder(binding, imageLoader, navigator, imagesEnabled, labelVisible, widgetAppType)
    }

    /**
     * The lock covers clearing, copying and notifying together.
     */
    @Synchronized
    fun setItems(list: List<LatestBlogArticle>?) {
        items.clear()
        if (list != null) {
            // Copies the elements, so later changes to the caller's list don't reach the adapter.
            // A null list leaves it empty.
            items.addAll(list)
        }
        notifyDataSetChanged()
    }
}

/*
 * Shows search results as a diffed list of SearchableItem rows, each bound by a
 * SearchResultViewHolder. A row's view type comes from the wrapped item's class.
 * onCreateViewHolder turns that type into the holder's result branch and attaches the matching
 * click listener, and onBindViewHolder passes the item to the holder's bind. Every holder shares
 * the one avatar loader given to the constructor.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ItemDiffCallback
import app.chat.ui.ViewUtils
import app.communities.CommunityItemClickedHandler
import app.databinding.AdapterItemSearchResultBinding
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import app.model2.Community
import app.model2.Page
import app.onboarding.ActionClickListener
import app.pages.PageItemClickedHandler
import ui.list.ItemViewHolder
import ui.list.ListItem
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class SearchResultsAdapter(
    lifecycleOwner: LifecycleOwner,
    imageLoader: AvatarImageLoader,
    val pageItemClickedHandler: PageItemClickedHandler,
    val communityItemClickedHandler: CommunityItemClickedHandler
) : LifecycleListAdapter<Any, ViewHolder>(ITEM_CALLBACK, lifecycleOwner) {
    private val imageLoader: AvatarImageLoader

    init {
        this.imageLoader = imageLoader
    }

    companion object {
        val ITEM_CALLBACK: ItemDiffCallback = ItemDiffCallback(3)
    }

    /**
     * A Page gives 0, as does anything that is not a Community, null included; a Community gives
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item: SearchableItem? =
            getItem(position) as SearchableItem?
        val data: Identifiable? = item?.item
        return when (data) {
            is Page -> 0
            is Community -> 1
            else -> 0
        }
    }

    /**
     * Row ids come from the string id's hashCode, so an id "a" becomes 97L. A null item or null id
     * gives 0, and distinct ids may share a value.
     */
    override fun getItemId(position: Int): Long {
        val item: SearchableItem? =
            getItem(position) as SearchableItem?
        val id: String? = item?.item?.id
        return (id?.hashCode() ?: 0).toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This smart cast allows bind to be called; every holder made here is a
        // SearchResultViewHolder.
        holder as ItemViewHolder
        val item: ListItem? = getItem(position) as ListItem?
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = AdapterItemSearchResultBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Page rows (view type 0) use the holder's page branch, every other row the community branch
        val holder: SearchResultViewHolder = SearchResultViewHolder(
            binding = binding,
            imageLoader = imageLoader,
            resultType = if (viewType == 0) 1 else 0
        )
        // Page rows get ActionClickListener 16 and other rows get 17. Each listener is given the
        // holder and this adapter, which carries both click handlers.
        if (viewType == 0) {
            ViewUtils.setClickListener(
                holder.view,
                ActionClickListener(16, holder, this),
            )
        } else {
            ViewUtils.setClickListener(
                holder.view,
                ActionClickListener(17, holder, this),
            )
        }
        return holder
    }
}

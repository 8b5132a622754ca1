/*
 * Displays paged global-search results in a RecyclerView. The Pager holds the items, count and
 * lookups read from it, and changes reach the adapter through the update callback built with it.
 * Each item's class picks a layout id that doubles as the view type, onCreateViewHolder turns that
 * id into a binding and holder, and onBindViewHolder binds the item and sets its click target. The
 * restoration policy starts at PREVENT, and allowScrolling moves it to ALLOW at most once, tracked
 * by the allowed flag.
 */
package app.search2

import actions.ItemClickAction
import analytics.CacheListener
import app.channel.attachments.DiffCallback
import app.databinding.ItemRowBinding as AttachmentRowBinding
import app.databinding.AvatarRowBinding2
import app.databinding.ImageTextPairBinding
import app.databinding.ItemDetailBinding as ItemRowBinding
import app.databinding.LabelBinding
import app.databinding.AdapterItemGlobalSearchFooterBinding
import app.databinding.ThreeTextBinding3
import app.databinding.IncludedTitleBinding
import app.globalsearch.model.AppSearchItem
import app.globalsearch.model.AttachmentUiModel
import app.globalsearch.model.AvatarSearchItem
import app.globalsearch.model.CountUiModel
import app.globalsearch.model.DocumentSearchItem
import app.globalsearch.model.ExcerptSearchItem
import app.globalsearch.model.FileSearchItem as FileItem
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchMoreItem
import app.images.AvatarImageLoader
import chat.holder.IdHolder as BaseViewHolder
import chat.holder.BaseViewHolder as BindableViewHolder
import chat.holder.ListItemViewHolder
import chat.holder.TypedItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.Dispatchers
import listupdate.AdapterUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import app.search2.GlobalSearchTranslationsUIModel as SelectionState
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import paging.Pager
import paging.PolicyRestoringListener
import viewutil.AdapterObserver
import app.chat.ui.ViewUtils as ViewClicks

/**
 * translationsRepository goes to the label, footer and avatar holders, and imageLoader goes to the
 * other holders.
 */
class SearchResultsAdapter(
    val translationsRepository: CacheListener,
    val imageLoader: AvatarImageLoader,
    val onClickShowAll: ShowAllClickHandler,
    val onClickSearchResult: SearchResultClickHandler
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * This is the only source of items: getItemCount and getItem both read it, so the adapter
     * keeps no list of its own.
     */
    val pager =
        Pager(AdapterUpdateCallback(this, 27), Dispatchers.Main, Dispatchers.Default)

    /**
     * allowScrolling sets this to true the first time it switches the policy; after that,
     * allowScrolling does nothing, even if the policy is PREVENT again.
     */
    var allowed = false

    /**
     * This block runs after pager is initialized, which it needs because the load-state listener
     * is added to pager here.
     */
    init {
        updatePolicy(StateRestorationPolicy.PREVENT)
        registerDataObserver(AdapterObserver(this, 4))
        pager.addLoadStateListener(PolicyRestoringListener(this))
    }

    /**
     * Each avatar holder receives this object when it is created, so assigning a new value reaches
     * only holders created afterwards, not existing ones.
     */
    var selectionState = SelectionState()

    override fun getItemCount(): Int {
        return pager.count()
    }

    // No stable ids: every item reports -1
    override fun getItemId(i: Int): Long = -1

    /**
     * The result may be null; getItemViewType maps null to item_label and onBindViewHolder skips
     * it.
     */
    fun getItem(position: Int): Any? = pager[position]

    // Return defined views type based on item index position
    override fun getItemViewType(i: Int): Int {
        // Layout ids double as view types. AttachmentUiModel and AppSearchItem share item_simple,
        // and anything unmatched, null included, falls back to item_label, so onCreateViewHolder
        // must handle every id returned here.
        return when (getItem(i)) {
            is CountUiModel -> R.layout.item_label
            is SearchMoreItem -> R.layout.item_text
            is ItemUiModel -> R.layout.item_avatar
            is AvatarSearchItem -> R.layout.item_image_text_right
            is AttachmentUiModel -> R.layout.item_simple
            is AppSearchItem -> R.layout.item_simple
            is FileItem -> R.layout.attachment_row
            is ExcerptSearchItem -> R.layout.item_three_text
            is DocumentSearchItem -> R.layout.item_included_title
            else -> R.layout.item_label
        }
    }

    // ViewHolder lookup during the creation of itemViews
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Depending on viewType create and return a ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // Each branch pairs a binding with the dependency its holder needs; an id not listed here
        // gets the footer layout.
        return when (viewType) {
            // Label and footer bindings get the parent's view-tree lifecycle owner before the
            // holder takes them.
            R.layout.item_label -> BaseViewHolder(
                LabelBinding.inflate(inflater, parent, false)
                    .apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                translationsRepository
            )

            R.layout.item_included_title -> BaseViewHolder(
                IncludedTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                ), imageLoader
            )

            R.layout.item_three_text -> BaseViewHolder(
                ThreeTextBinding3.inflate(inflater, parent, false),
                imageLoader
            )

            // This is the only holder that gets selectionState, read at creation time.
            R.layout.item_avatar -> TypedItemViewHolder(
                AvatarRowBinding2.inflate(inflater, parent, false),
                imageLoader,
                selectionState,
                translationsRepository
            )

            R.layout.item_simple -> BaseViewHolder(
                ItemRowBinding.inflate(inflater, parent, false),
                imageLoader
            )

            R.layout.item_text -> BaseViewHolder(
                AdapterItemGlobalSearchFooterBinding.inflate(inflater, parent, false)
                    .apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                translationsRepository
            )

            R.layout.item_image_text_right -> BaseViewHolder(ImageTextPairBinding.inflate(inflater, parent, false), imageLoader)
            R.layout.attachment_row -> ListItemViewHolder(AttachmentRowBinding.inflate(inflater, parent, false), imageLoader)
            else -> BaseViewHolder(
                AdapterItemGlobalSearchFooterBinding.inflate(inflater, parent, false)
                    .apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                translationsRepository
            )
        }
    }

    // ViewHolder method used to bind item data to ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // A null item returns early, leaving the recycled holder as it was, including its previous
        // click listener.
        val item = getItem(i) as SearchItem? ?: return
        // Holders of any other type get neither data nor a listener.
        if (holder is BindableViewHolder) {
            val view = holder.itemView
            holder.bind(item)
            // Holders are recycled, so the listener is reset on every bind; items without a click
            // target clear it so that an earlier item's listener cannot fire. ResultItemClick
            // keeps position i as it was at bind time.
            when (item) {
                is ItemUiModel,
                is AvatarSearchItem,
                is AttachmentUiModel,
                is AppSearchItem,
                is ExcerptSearchItem,
                is DocumentSearchItem,
                is FileItem -> ViewClicks.setClickListener(view, ResultItemClick(this, item, i))

                is SearchMoreItem -> ViewClicks.setClickListener(view, ItemClickAction(1, this, item))
                else -> view.setOnClickListener(null)
            }
        }
    }

    companion object {

        @JvmField
        val diffCallback = DiffCallback(1)

        // Switches a still-preventing restoration policy to ALLOW once, unless already done
        @JvmStatic
        fun allowScrolling(adapter: SearchResultsAdapter) {
            // On a first call while the policy is PREVENT, allowed becomes true and the policy
            // becomes ALLOW. A second call sees allowed as true and returns, as does any call made
            // while the policy is already ALLOW.
            if (adapter.policy == StateRestorationPolicy.PREVENT && !adapter.allowed) {
                adapter.allowed = true
                adapter.updatePolicy(StateRestorationPolicy.ALLOW)
            }
        }
    }
}

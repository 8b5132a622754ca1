/*
 * Turns a flat list of SearchItem values into rows, choosing a layout per item subtype and
 * building a matching holder. e maps each item's class to a layout id, and p switches on those
 * same ids to inflate a binding and pick a holder type. o binds the item and attaches a
 * PageClickListener. The translations model in state goes to TypedItemViewHolder when rows are
 * created.
 */
package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.CommentsViewModel
import androidx.lifecycle.m0_2
import app.R
import app.chat.ui.ViewUtils
import app.databinding.AvatarRowBinding
import app.databinding.ImageTextPairBinding
import app.databinding.IncludedTitleBinding
import app.databinding.ItemDetailBinding
import app.databinding.ItemRowBinding
import app.databinding.LabelBinding
import app.databinding.SingleTextBinding
import app.databinding.ThreeTextBinding
import app.globalsearch.model.AppSearchItem
import app.globalsearch.model.AttachmentUiModel
import app.globalsearch.model.AvatarSearchItem
import app.globalsearch.model.CountUiModel
import app.globalsearch.model.DocumentSearchItem
import app.globalsearch.model.ExcerptSearchItem
import app.globalsearch.model.FileItem
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchMoreItem
import app.images.AvatarImageLoader
import chat.holder.BaseViewHolder
import chat.holder.ItemViewHolder
import chat.holder.ListItemViewHolder
import chat.holder.TypedItemViewHolder
import v4.J_2
import v4.k0_2

class SearchResultsAdapter2(val translationsRepository: CommentsViewModel, val imageLoader: AvatarImageLoader, val onClickShowAll: ActivityDocumentAppBinding, val onClickSearchResult: PageMarker) : J_2<k0_2>() {

    /**
     * Only item_row holders receive this object, and only when they are created. Reassigning state
     * later does not reach holders that already exist.
     */
    var state: GlobalSearchTranslationsUIModel = GlobalSearchTranslationsUIModel()

    /**
     * c, e and o all read this list by position, and c reports its size.
     */
    val items = ArrayList<SearchItem>()

    override fun c() = items.size

    /**
     * The first matching subtype wins, so order matters if a class matches more than one check.
     * AttachmentUiModel and AppSearchItem share item_detail, and unlisted types give 0.
     */
    override fun e(position: Int): Int = when (items[position]) {
        is ItemUiModel -> R.layout.item_row
        is FileItem -> R.layout.avatar_row
        is AttachmentUiModel -> R.layout.item_detail
        is AppSearchItem -> R.layout.item_detail
        is ExcerptSearchItem -> R.layout.three_text
        is AvatarSearchItem -> R.layout.image_text_pair
        is DocumentSearchItem -> R.layout.included_title
        is SearchMoreItem -> R.layout.single_text
        is CountUiModel -> R.layout.label
        else -> 0
    }

    override fun o(holder: k0_2, position: Int) {
        val item = items[position]
        (holder as BaseViewHolder).bind(item)
        // The listener is given the item, this adapter and the position as bound.
        ViewUtils.setClickListener(holder.e, PageClickListener(item, this, position))
    }

    override fun p(parent: ViewGroup, viewType: Int): k0_2 = when (viewType) {
        // Only the single_text and label bindings get T(m0_2.h(parent)) applied before wrapping.
        R.layout.single_text -> ItemViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { it.T(m0_2.h(parent)) }, translationsRepository)
        R.layout.label -> ItemViewHolder(LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { it.T(m0_2.h(parent)) }, translationsRepository)
        R.layout.avatar_row -> ListItemViewHolder(AvatarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader)
        R.layout.item_detail -> ItemViewHolder(ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader)
        R.layout.item_row -> TypedItemViewHolder(ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, state, translationsRepository)
        R.layout.image_text_pair -> ItemViewHolder(ImageTextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader)
        R.layout.three_text -> ItemViewHolder(ThreeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader)
        R.layout.included_title -> ItemViewHolder(IncludedTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader)
        else -> ItemViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false), translationsRepository)
    }

}

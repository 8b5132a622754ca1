/*
 * Binds file search results into a plain row: name and detail pass through
 * DimensionUtils.formatText, size goes through formatTimestamp, and the icon comes from the type
 * resolved from the file name's extension; any other item leaves the row unchanged.
 */
package chat.holder

import app.attachments.AttachmentTypeResolver
import app.icons.Coroutines
import app.databinding.ItemRowBinding
import app.globalsearch.model.FileSearchItem as FileItem
import app.globalsearch.model.SearchItem
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils

class ListItemViewHolder(val binding: ItemRowBinding, imageLoader: AvatarImageLoader) :
    BaseViewHolder(binding.root) {

    override fun bind(uiModel: SearchItem) {
        if (uiModel is FileItem) {
            binding.labelView.text = DimensionUtils.formatText(uiModel.name)
            binding.detailView.text = DimensionUtils.formatText(uiModel.detail)
            binding.valueView.text = DimensionUtils.formatTimestamp(uiModel.size)
            binding.iconView.setImageResource(Coroutines.iconForType(AttachmentTypeResolver.fromExtension(uiModel.name), false))
        }
    }
}

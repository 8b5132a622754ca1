/*
 * Fills a paged RecyclerView list of file rows from ItemMediaBinding views, each holder built with
 * the fragment's click listener and the root and author flags. The paged list diffs items by
 * comparing their file values. Each bind either fills a row from its file or clears it when paging
 * hands over a placeholder. Rows in selection mode get side margins and a background picked by
 * whether they sit first, last or in between, and the container and badge each get their own
 * FileClickListener.
 */
package app.documents

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.paging.PagedListAdapter
import app.attachments.AttachmentTypeResolver
import app.callbacks.ItemDiffCallback
import app.databinding.ItemMediaBinding
import app.lifecycle2.DimensionUtils
import app.icons.Coroutines

class DocumentFilesAdapter(
    private val onClickFile: OnDocumentFileClickListener,
    private val isRoot: Boolean,
    private val showAuthor: Boolean
) : PagedListAdapter<FileUIListItem, FileViewHolder>(diffCallback) {

    companion object {
        @JvmField
        val diffCallback = ItemDiffCallback<FileUIListItem> { old, new -> old.file == new.file }
    }

    init {
        setHasStableIds(false)
    }

    override fun getItemId(position: Int): Long {
        val id = getItem(position)?.file?.id
        // Hash of the file id, or 0 for a missing item or id, so two different ids can share a
        // value.
        return (id?.hashCode() ?: 0).toLong()
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val fileUIListItem = getItem(position)
        val isFirst = position == 0
        // With a single item both flags are true, and the first-row branch below wins because it
        // is checked first.
        val isLast = position == itemCount - 1
        val binding = holder.binding
        val file = fileUIListItem?.file
        // Paged placeholders arrive as null and are shown as an empty row without click actions.
        if (file != null) {
            val subtitle = binding.subtitle
            val root = binding.root
            val container = binding.container
            subtitle.text = file.name
            val icon = binding.icon
            val attachment = file.toAttachment()
            icon.setImageResource(
                Coroutines.iconResource(AttachmentTypeResolver.fromExtension(attachment.name), file.folder == true)
            )
            // The container and badge get separate listeners for the same holder and file, told
            // apart only by the last argument.
            container.setOnClickListener(FileClickListener(holder, file, 0))
            if (holder.isSelectionEnabled) {
                val layoutParams = container.layoutParams as RelativeLayout.LayoutParams
                layoutParams.marginStart = DimensionUtils.toPx(16)
                layoutParams.marginEnd = DimensionUtils.toPx(16)
                container.layoutParams = layoutParams
                if (isFirst) {
                    container.background = root.context.getDrawable(2131231518)
                } else if (isLast) {
                    container.background = root.context.getDrawable(2131231517)
                } else {
                    container.background = ColorDrawable(-1)
                }
            }
            val title = binding.title
            title.text = file.authorName
            // 8 is GONE and 0 is VISIBLE, so the author line shows only when the holder is compact
            // and an author name exists.
            title.visibility = if (file.authorName == null || !holder.isCompact) 8 else 0
            binding.badge.setOnClickListener(FileClickListener(holder, file, 1))
        } else {
            binding.subtitle.text = null
            binding.title.text = null
            binding.icon.setImageDrawable(null)
            binding.container.setOnClickListener(null)
            binding.badge.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val inflate = ItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(inflate, onClickFile, isRoot, showAuthor)
    }
}

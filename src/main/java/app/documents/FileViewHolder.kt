package app.documents

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMediaBinding

/**
 * A row of the documents list: its binding and the screen that takes its clicks. Root lists show
 * their rows as cards ([isSelectionEnabled]); [isCompact] rows show the file's author.
 */
class FileViewHolder(
    val binding: ItemMediaBinding,
    val onClickFile: OnDocumentFileClickListener,
    val isSelectionEnabled: Boolean,
    val isCompact: Boolean,
) : RecyclerView.ViewHolder(binding.root)

/*
 * Tells DiffUtil how two attachment lists differ: items match by equality, and matched items count
 * as unchanged when their FileUpload ids agree.
 */
package app.chat2

import androidx.recyclerview.widget.DiffUtil
import app.model2.FileUpload

internal class AttachmentDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both elements must be FileUpload instances, or the cast throws.
        return (oldList[oldItemPosition] as FileUpload).id == (newList[newItemPosition] as FileUpload).id
    }
}

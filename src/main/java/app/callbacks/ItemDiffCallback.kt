/*
 * Supplies DiffUtil callbacks that decide whether two rows are the same entry and whether their
 * shown content is unchanged. The class chooses its comparison by mode: 10 for notification rows,
 * 12 for file rows, and any other mode for ListItem rows. The top-level functions either build the
 * class from a mode or wrap one lambda that answers both questions.
 */
package app.callbacks

import app.notification.NotificationUIListItem
import app.documents.FileUIListItem
import ui.list.ListItem
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {

  /**
   * Contents match on equality; with mode 10 or 12, rows of any other type throw
   * ClassCastException at the cast.
   */
  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
      when (mode) {
        10 -> (oldItem as NotificationUIListItem) == (newItem as NotificationUIListItem)
        12 -> (oldItem as FileUIListItem) == (newItem as FileUIListItem)
        else ->
            (oldItem as ListItem).let { oldListItem ->
              (newItem as ListItem).let { newListItem ->
                when (mode) {
                  10 -> {
                    (oldListItem as NotificationUIListItem) == (newListItem as NotificationUIListItem)
                  }
                  12 -> (oldListItem as FileUIListItem) == (newListItem as FileUIListItem)
                  else -> oldListItem == newListItem
                }
              }
            }
      }

  /**
   * Identity uses the wrapped notification or file id, so a row whose data changed keeps its
   * place; for example, two file rows with equal file.id but different names count as the same
   * item with changed contents.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      when (mode) {
        10 ->
            (oldItem as NotificationUIListItem).notification.id ==
                (newItem as NotificationUIListItem).notification.id
        12 ->
            (oldItem as FileUIListItem).file.id == (newItem as FileUIListItem).file.id
        else ->
            (oldItem as ListItem).let { oldListItem ->
              (newItem as ListItem).let { newListItem ->
                when (mode) {
                  10 ->
                      (oldListItem as NotificationUIListItem).notification.id ==
                          (newListItem as NotificationUIListItem).notification.id
                  12 ->
                      (oldListItem as FileUIListItem).file.id == (newListItem as FileUIListItem).file.id
                  else -> oldListItem.id() == newListItem.id()
                }
              }
            }
      }
}

/** The typed form of the mode constructor: the type argument names the adapter's rows. */
fun <T : Any> ItemDiffCallback(typedMode: Int): ItemDiffCallback = ItemDiffCallback(mode = typedMode)

/** Rows are the same, and unchanged, when same says so (content changes are notified directly). */
fun <T : Any> ItemDiffCallback(same: (T, T) -> Boolean): DiffUtil.ItemCallback<T> =
    object : DiffUtil.ItemCallback<T>() {
      override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = same(oldItem, newItem)

      // Because contents reuse the same lambda, a pair judged to be the same item is never
      // reported as changed.
      override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = same(oldItem, newItem)
    }

/** The untyped lambda form compares list rows. */
@JvmName("listItemDiffCallback")
fun ItemDiffCallback(same: (ListItem, ListItem) -> Boolean): DiffUtil.ItemCallback<ListItem> =
    ItemDiffCallback<ListItem>(same)

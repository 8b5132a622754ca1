/*
 * Maps each snapshot item when a switch is toggled. The toggled contact gets checked = !selected.
 * When keepOthers is false, every other item is unchecked.
 */
package app.form.contacts

import app.belrorel.SenderItem
import java.util.function.UnaryOperator

class SelectionUpdater(
    val target: SenderItem,
    val selected: Boolean,
    val keepOthers: Boolean
) : UnaryOperator<SenderItem> {
    override fun apply(senderItem: SenderItem): SenderItem {
        return when {
            senderItem.sender.id == target.sender.id ->
                senderItem.copy(checked = !selected)
            !keepOthers -> senderItem.copy(checked = false)
            else -> senderItem
        }
    }
}

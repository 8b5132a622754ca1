/*
 * A callback whose mode picks its action. Mode 0 adds a non-null Uri as an attachment. Any other
 * mode treats the argument as a SenderItem: it drops the item from the selection, unchecks it in
 * allItems and republishes the selection.
 */
package app.kudos

import android.net.Uri
import app.belrorel.SenderItem
import app.belrorel.SenderSelectViewModel

class KudosEventHandler(val viewModel: TimelineCreateViewModel, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    viewModel.addAttachment(uri)
                }
            }
            else -> {
                // An argument that is not a SenderItem throws ClassCastException here.
                val item = p1 as SenderItem
                val vm: SenderSelectViewModel = viewModel
                val sel = vm.selectedItems
                sel.removeIf { it.sender.id == item.sender.id }
                val items = vm.allItems
                val idx = items.indexOfFirst { item.sender.id == it.sender.id }
                // If the sender is absent from allItems, idx is -1 and no item is unchecked.
                if (idx >= 0) items[idx] = items.get(idx).copy(checked = false)
                vm.selectedItemsFlow.value = sel
            }
        }
    }
}

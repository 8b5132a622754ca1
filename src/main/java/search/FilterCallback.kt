/*
 * One callback class whose tag chooses the action. Tag 0 replaces the items of the fragment's term
 * adapter with the received filter list and redraws it. Any other tag shows the received object,
 * cast to String, as a message.
 */
package search

import app.loader2.ChatNavigator
import com.quaranix.messenger.android.io.persistence.data.SearchFilter

class FilterCallback(val fragment: SearchFragment, val tag: Int) :
    (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (tag) {
            0 -> {
                with(obj as List<SearchFilter>) {
                    with(fragment.termAdapterLazy.value) {
                        items.clear()
                        items.addAll(obj)
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                ChatNavigator.showMessage(fragment, obj as String)
            }
        }
    }
}

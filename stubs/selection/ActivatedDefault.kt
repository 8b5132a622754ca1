// Part of the recyclerview-selection stand-in (see Selection.kt): the default item activation listener (rc.l): nothing is activated.
package rc

import android.view.MotionEvent
import u4.ItemActivatedListener
import u4.ItemDetails

class l<K> : ItemActivatedListener<K> {
    override fun onItemActivated(item: ItemDetails<K>, e: MotionEvent): Boolean = false
}

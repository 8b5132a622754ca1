// Part of the recyclerview-selection stand-in (see Selection.kt): the default context click listener (pg.e_2): no menu.
package pg

import android.view.MotionEvent
import u4.ContextClickListener

class e_2 : ContextClickListener {
    override fun onContextClick(e: MotionEvent): Boolean = false
}

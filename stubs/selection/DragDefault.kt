// Part of the recyclerview-selection stand-in (see Selection.kt): the default drag listener (r6.j_2): no drag is started.
package r6

import android.view.MotionEvent
import u4.DragStartListener

class j_2 : DragStartListener {
    override fun onDragInitiated(e: MotionEvent): Boolean = false
}

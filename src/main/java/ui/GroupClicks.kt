package ui

import android.view.View
import androidx.constraintlayout.widget.Group

/** One click listener on every view that the group references, so a tap anywhere on the group acts. */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    val parent = parent as? View ?: return
    referencedIds.forEach { parent.findViewById<View>(it)?.setOnClickListener(listener) }
}

package app.contacts.picker

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Shows the button, animated when [animate] is set. */
fun FloatingActionButton.show(animate: Boolean) {
    if (animate) show() else visibility = View.VISIBLE
}

/** Hides the button, animated when [animate] is set. */
fun FloatingActionButton.hide(animate: Boolean) {
    if (animate) hide() else visibility = View.GONE
}

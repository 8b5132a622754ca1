package layout

import android.view.ViewGroup

/** The width that an expandable button layout animates to when it takes on a state. */
fun interface ExpandPolicy {
    operator fun invoke(layout: ViewGroup): Int
}

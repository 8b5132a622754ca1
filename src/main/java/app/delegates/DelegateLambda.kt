package app.delegates

import android.view.ViewGroup
import layout.ExpandPolicy

/** The expand policies of ExpandableImageButtonLayout's two states: 28 its measured width, 29 its measured height. */
class DelegateLambda(private val mode: Int) : ExpandPolicy {
    override fun invoke(layout: ViewGroup): Int = if (mode == 28) layout.measuredWidth else layout.measuredHeight
}

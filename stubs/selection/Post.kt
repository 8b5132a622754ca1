// Part of the recyclerview-selection stand-in (see Selection.kt): the list's post function (P.r_2), kind 7.
package P

import android.view.View
import androidx.core.util.Consumer

/** Runs each Runnable on the view's next loop turn. */
class r_2(private val target: Any, private val kind: Int) : Consumer<Runnable> {
    override fun accept(value: Runnable) {
        when (kind) {
            7 -> (target as View).post(value)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

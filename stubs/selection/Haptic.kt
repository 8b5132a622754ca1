// Part of the recyclerview-selection stand-in (see Selection.kt): the long-press haptic action (k9.u_2), kind 5.
package k9

import android.view.HapticFeedbackConstants
import u4.w_2

class u_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as w_2<*>).a.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

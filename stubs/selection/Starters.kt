// Part of the recyclerview-selection stand-in (see Selection.kt): the gesture start (kind 4) and long-press mark (kind 5) actions (o3.e_2).
package o3

import u4.g_2
import u4.j_2

class e_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as j_2<*>).start()
            5 -> (target as g_2).onLongPress()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

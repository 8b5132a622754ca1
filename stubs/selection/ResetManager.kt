// Part of the recyclerview-selection stand-in (see Selection.kt): the reset manager (n3.o_2), kind 10.
package n3

import u4.q_2
import u4.s_2
import u4.t_2

/** Resets every registered part ([g]) when a gesture is cut off ([D]) or the selection is cleared ([I]). */
class o_2(private val kind: Int) : q_2 {
    private val parts = ArrayList<q_2>()

    @JvmField
    val I = t_2(this)

    @JvmField
    val D = s_2(this)

    fun g(part: q_2?) {
        if (part != null && part !in parts) parts.add(part)
    }

    override fun isResetRequired(): Boolean = parts.any { it.isResetRequired() }

    override fun reset() {
        for (part in parts.toList()) if (part.isResetRequired()) part.reset()
    }
}

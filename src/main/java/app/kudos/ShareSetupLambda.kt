/*
 * Runs one of four actions on an m4.w_2 state by kind: kind 1 recomputes flag.a and notifies
 * flag.c, kind 2 returns a new m4.x_2, and the rest call state.b().
 */
package app.kudos

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity

class ShareSetupLambda(
    private val state: m4.w_2,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val defaultFlag = CreatePollOrKudosActivity.defaultFlag
            state.b()
            Unit
        }
        1 -> {
            val flag = state.f
            var needSelection = false
            // The back callback is enabled only with more than one non-graph entry on the stack
            if (state.g) {
                // With entries [t_2, X, Y] the count is 2 and the flag turns true; with [t_2, X]
                // it is 1 and stays false.
                val count = state.b.f.count { item -> item.i !is m4.t_2 }
                if (count > 1) needSelection = true
            }
            flag.a = needSelection
            // c runs after a is set, so it reads the new value.
            flag.c?.invoke()
            Unit
        }
        2 -> {
            val ctx = state.a
            val provider = state.b.s
            m4.x_2()
        }
        else -> {
            val defaultFlag = ShareItemActivity.defaultIntValue
            state.b()
            Unit
        }
    }
}

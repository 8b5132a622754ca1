package app.callbacks

import Y2.a_2
import androidx.lifecycle.B0_2
import androidx.lifecycle.q_2

// Even selectors supply the owner's view model store, all others its default creation extras.
class ViewModelLookup(private val ownerLazy: Lazy<*>, private val selector: Int) : () -> Any {
    override fun invoke(): Any {
        return when (selector) {
            // Even selectors return the owner's store; odd selectors fall back to a_2.b when the
            // owner is not a q_2 or returns null.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> (ownerLazy.value as B0_2).l()
            else -> {
                val owner = ownerLazy.value as B0_2
                (if (owner is q_2) owner.G() else null) ?: a_2.b
            }
        }
    }
}

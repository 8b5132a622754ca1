package app.lifecycle

import androidx.lifecycle.u0_2
import emission.EmitContinuation

/**
 * Holds a shared EmitContinuation built from the u0_2 class.
 */
abstract class LifecycleClassHolder {
    companion object {
        @JvmField
        val lifecycleClass = EmitContinuation(u0_2::class)
    }
}

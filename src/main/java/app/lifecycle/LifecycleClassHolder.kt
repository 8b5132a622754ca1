package app.lifecycle

import androidx.lifecycle.ViewModel
import emission.EmitContinuation

/**
 * Holds a shared EmitContinuation built from the ViewModel class.
 */
abstract class LifecycleClassHolder {
    companion object {
        @JvmField
        val lifecycleClass = EmitContinuation(ViewModel::class)
    }
}

/*
 * Binds an inflated view as ActivityBiometricBlockedBinding, and the shared BINDER instance lets
 * that step be passed around as a plain function.
 */
package app.lock.password

import android.view.View
import app.databinding.ActivityBiometricBlockedBinding

class BlockedBindingFunction : Function1<View, ActivityBiometricBlockedBinding> {

    override fun invoke(view: View): ActivityBiometricBlockedBinding {
        return ActivityBiometricBlockedBinding.bind(view)
    }

    companion object {
        val BINDER = BlockedBindingFunction()
    }
}

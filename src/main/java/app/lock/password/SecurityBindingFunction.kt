/*
 * Binds an inflated view as FragmentSecurityBinding, and PasswordSecurityFragment hands the shared
 * BINDER to its viewBinding delegate.
 */
package app.lock.password

import android.view.View
import app.databinding.FragmentSecurityBinding

internal class SecurityBindingFunction : Function1<View, FragmentSecurityBinding> {

    override fun invoke(view: View): FragmentSecurityBinding {
        return FragmentSecurityBinding.bind(view)
    }

    companion object {
        val BINDER = SecurityBindingFunction()
    }
}

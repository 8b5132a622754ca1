/*
 * Wraps the change-password form binding's static bind(View) as a one-argument function object, so
 * callers pass a view and get the binding back. Callers use the shared instance in the companion.
 */
package app.onboarding

import android.view.View
import app.databinding.LoginFormBinding as FragmentOnBoardingChangePasswordBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class ChangePasswordBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A non-View argument fails here with ClassCastException.
        val view = o as View
        return FragmentOnBoardingChangePasswordBinding.bind(view)
    }

    companion object {
        @JvmField
        val instance = ChangePasswordBinder(
            1,
            FragmentOnBoardingChangePasswordBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentOnBoardingChangePasswordBinding;",
            0
        )
    }
}

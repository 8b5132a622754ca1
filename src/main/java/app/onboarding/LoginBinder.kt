/*
 * Wraps the binding class's static bind method as a one-argument function object, so the shared
 * bindFunction instance can be passed wherever a View-to-binding function is expected.
 */
package app.onboarding

import android.view.View
import app.databinding.PostEditorBinding as FragmentOnBoardingLoginBinding

class LoginBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
    companion object {
        @JvmField
        val bindFunction = LoginBinder(
            1, FragmentOnBoardingLoginBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentOnBoardingLoginBinding;", 0
        )
    }

    /**
     * Calls bind directly; the arity, name and signature passed to the constructor only describe
     * this target.
     */
    override fun invoke(p1: View): FragmentOnBoardingLoginBinding {
        return FragmentOnBoardingLoginBinding.bind(p1)
    }
}

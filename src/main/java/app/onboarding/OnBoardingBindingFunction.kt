package app.onboarding

import android.view.View
import databinding.ActivityOnBoardingBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to ActivityOnBoardingBinding.bind, so binding can be passed where a
 * View-to-binding function is expected.
 */
class OnBoardingBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {

    override fun invoke(view: View): ActivityOnBoardingBinding = ActivityOnBoardingBinding.bind(view)

    companion object {

        // One shared instance; it holds no state, so reuse needs no fresh object per call.
        @JvmField
        val INSTANCE = OnBoardingBindingFunction(
            1,
            ActivityOnBoardingBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityOnBoardingBinding;",
            0
        )
    }
}

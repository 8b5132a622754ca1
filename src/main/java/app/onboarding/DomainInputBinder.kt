/*
 * Exposes the domain-input screen binding's static bind(View) as a one-argument function object.
 * Callers pass a view to the companion's shared instance and get the binding back.
 */
package app.onboarding

import android.view.View
import app.databinding.FragmentOnBoardingDomainInputBinding

class DomainInputBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A non-View argument throws ClassCastException before bind runs.
        val view = o as View
        return FragmentOnBoardingDomainInputBinding.bind(view)
    }

    companion object {
        @JvmField
        val instance = DomainInputBinder(
            1,
            FragmentOnBoardingDomainInputBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentOnBoardingDomainInputBinding;",
            0
        )
    }
}

/*
 * Exposes FragmentGlobalSearchBinding.bind as a function reference object; the shared BINDER
 * carries the name and signature metadata, while invoke makes the actual call.
 */
package app.search2

import android.view.View

import databinding.FragmentGlobalSearchBinding

import kotlin.jvm.internal.FunctionReferenceImpl

class GlobalSearchBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    companion object {
        @JvmField
        val BINDER = GlobalSearchBinder(
            1,
            FragmentGlobalSearchBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentGlobalSearchBinding;",
            0,
        )
    }

    /**
     * A null or non-View argument fails the cast with an exception.
     */
    override fun invoke(p0: Any?): Any? = FragmentGlobalSearchBinding.bind(p0 as View)
}

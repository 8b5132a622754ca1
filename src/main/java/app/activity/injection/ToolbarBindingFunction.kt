/*
 * Exposes the static bind method of ViewDetailScreenToolbarBinding as a function from a toolbar's
 * root View to its binding. Callers share the single companion instance.
 */
package app.activity.injection

import android.view.View
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class ToolbarBindingFunction(
    arity: Int,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, Any?> {

    override fun invoke(p0: View): ViewDetailScreenToolbarBinding =
        ViewDetailScreenToolbarBinding.bind(p0)

    companion object {
        // Arity 1 matches the single View parameter of invoke. The owner class, name and signature
        // describe the referenced bind method.
        @JvmField
        val instance = ToolbarBindingFunction(
            1,
            ViewDetailScreenToolbarBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ViewDetailScreenToolbarBinding;",
            0,
        )
    }
}

/*
 * Wraps the generated binding's static bind call as a (View) -> Any? function object, so code that
 * expects a plain function can build an ActivityDocumentAppBinding from an inflated view.
 */
package app.documents

import android.view.View
import app.databinding.ActivityDocumentAppBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class DocumentAppBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {
    companion object {
        /**
         * Shared instance, where arity 1 matches bind's single View argument.
         */
        @JvmField
        val bindFunction = DocumentAppBindingFunction(
            1, ActivityDocumentAppBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityDocumentAppBinding;", 0
        )
    }

    override fun invoke(p0: View): ActivityDocumentAppBinding {
        return ActivityDocumentAppBinding.bind(p0)
    }
}

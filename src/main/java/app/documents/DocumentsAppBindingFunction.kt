/*
 * Exposes the binding's static bind as a (View) -> binding function, and the fragment hands the
 * shared bindFunction instance to its view binding delegate, which then calls invoke with the
 * view.
 */
package app.documents

import android.view.View
import app.databinding.ProgressListBinding as FragmentDocumentsAppBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class DocumentsAppBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (View) -> FragmentDocumentsAppBinding {
    companion object {
        @JvmField
        val bindFunction = DocumentsAppBindingFunction(
            1, FragmentDocumentsAppBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentDocumentsAppBinding;", 0
        )
    }

    /**
     * Builds the binding from a view that has already been inflated.
     */
    override fun invoke(p0: View): FragmentDocumentsAppBinding {
        return FragmentDocumentsAppBinding.bind(p0)
    }
}

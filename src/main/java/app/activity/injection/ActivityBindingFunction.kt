/*
 * Exposes the static bind method of the ActivityChannelGroupDetailsBinding alias as a function
 * that turns an inflated root View into that binding. Callers share it through the single
 * companion instance.
 */
package app.activity.injection

import android.view.View
import app.databinding.ComposeInputBinding as ActivityChannelGroupDetailsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class ActivityBindingFunction(
    arity: Int,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, Any?> {

    override fun invoke(p0: View): ActivityChannelGroupDetailsBinding =
        ActivityChannelGroupDetailsBinding.bind(p0)

    companion object {
        // Arity 1 matches the single View parameter of invoke. The owner class, name and signature
        // describe the referenced bind method.
        @JvmField
        val instance = ActivityBindingFunction(
            1,
            ActivityChannelGroupDetailsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityChannelGroupDetailsBinding;",
            0,
        )
    }
}

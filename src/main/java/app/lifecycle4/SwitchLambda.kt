/*
 * A single Function1 whose behaviour is fixed by kind at construction. Kinds 2 to 4 are special
 * cases, and any other value wraps the argument as an int tag in an AttachmentAdapter.
 */
package app.lifecycle4

import android.view.View
import app.analytics.dispatch.BaseViewModel
import app.moreoptions.HashCombiner
import app.viewbinding.BindMethodFinder
import app.viewbinding.BindMethodHolder
import kotlin.jvm.internal.Lambda
import app.appinfo.AppInfo
import app.attachment.AttachmentAdapter

class SwitchLambda(arity: Int, private val kind: Int) : Lambda(arity),
    Function1<Any?, Any?> {

    /**
     * The first argument is ignored, and arity is always 1.
     */
    constructor(o: Any?, kind: Int) : this(1, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {

                p1 as View

                val finder: BaseViewModel = BindMethodHolder.lazyFinder.value as BindMethodFinder
                finder.getCachedMethod(null!!)
            }
            1 -> {

                p1 as View

                val finder: BaseViewModel = BindMethodHolder.lazyFinder.value as BindMethodFinder
                finder.getCachedMethod(null!!)
            }
            2 -> {


                // Kind 2 always throws the exception built from the argument.
                throw HashCombiner.classCastFailure(p1)
            }
            3 -> {


                (p1 as AppInfo).javaClass

                // Kind 3 casts the argument first, so a non-AppInfo argument throws; otherwise it
                // returns true.
                return true
            }
            4 -> {

                p1 as Number
                p1.toInt()

                // Kind 4 only requires a Number argument and always returns null.
                return null
            }
            else -> {

                // toInt truncates, so an argument of 7.9 becomes tag 7.
                val tag = (p1 as Number).toInt()

                return AttachmentAdapter(tag)
            }
        }
    }
}

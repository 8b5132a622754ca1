/*
 * Binds an already inflated view to the detail toolbar binding; BINDER is one shared instance of
 * this function.
 */
package app.comment.actions

import android.view.View
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding

class ToolbarBindingFunction: (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(p0: View): ViewDetailScreenToolbarBinding = ViewDetailScreenToolbarBinding.bind(p0)
    companion object {
        val BINDER  = ToolbarBindingFunction()
    }
}

/*
 * Wraps ViewDetailScreenToolbarBinding.bind as a function object, turning an already inflated
 * toolbar view into its binding.
 */
package app.fileDetails.viewmodel

import android.view.View
import app.databinding.ViewDetailScreenToolbarBinding

object ToolbarBindFunction : Function1<View, ViewDetailScreenToolbarBinding> {
    override fun invoke(view: View): ViewDetailScreenToolbarBinding {
        return ViewDetailScreenToolbarBinding.bind(view)
    }
}

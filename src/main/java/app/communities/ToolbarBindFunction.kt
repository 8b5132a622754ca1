/*
 * Binds an existing toolbar view to ViewDetailScreenToolbarBinding through a reusable function
 * object.
 */
package app.communities

import android.view.View
import app.databinding.ViewDetailScreenToolbarBinding

object ToolbarBindFunction : Function1<View, ViewDetailScreenToolbarBinding> {
    override fun invoke(binding: View): ViewDetailScreenToolbarBinding {
        return ViewDetailScreenToolbarBinding.bind(binding)
    }
}

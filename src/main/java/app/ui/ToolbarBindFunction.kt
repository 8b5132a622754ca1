/*
 * Binds an already inflated view to ViewDetailScreenToolbarBinding. INSTANCE is one shared,
 * stateless function object for callers that need this mapping.
 */
package app.ui

import android.view.View
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding

class ToolbarBindFunction : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(view: View) = ViewDetailScreenToolbarBinding.bind(view)

    companion object {
        val INSTANCE = ToolbarBindFunction()
    }
}

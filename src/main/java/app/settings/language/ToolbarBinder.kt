/*
 * Wraps ToolbarBinding.bind as a function object usable wherever a View-to-binding function is
 * expected.
 */
package app.settings.language

import android.view.View
import app.databinding.ToolbarBinding

object ToolbarBinder : (View) -> ToolbarBinding {
    override fun invoke(view: View): ToolbarBinding {
        return ToolbarBinding.bind(view)
    }
}

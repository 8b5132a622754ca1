/*
 * Exposes the view binder for ViewDetailScreenToolbarBinding, the detail screen toolbar, as a
 * function value.
 */
package app.pages

import android.view.View
import app.databinding.ViewDetailScreenToolbarBinding

class ToolbarBindFunction {
    companion object {
        val BIND: (View) -> ViewDetailScreenToolbarBinding = ViewDetailScreenToolbarBinding::bind
    }
}

/*
 * Binds an already inflated view to ViewHomeToolbarBinding and can be passed wherever a plain
 * function is expected.
 */
package app.search2

import android.view.View
import app.databinding.ViewHomeToolbarBinding

object ViewHomeToolbarBinder : (View) -> ViewHomeToolbarBinding {
    override fun invoke(view: View) = ViewHomeToolbarBinding.bind(view)
}

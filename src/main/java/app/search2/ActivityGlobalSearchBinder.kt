/*
 * Binds an already inflated view to ActivityGlobalSearchBinding and can be passed wherever a plain
 * function is expected.
 */
package app.search2

import android.view.View
import app.databinding.ActivityGlobalSearchBinding

object ActivityGlobalSearchBinder : (View) -> ActivityGlobalSearchBinding {
    override fun invoke(view: View) = ActivityGlobalSearchBinding.bind(view)
}

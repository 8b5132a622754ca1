/*
 * Exposes ViewDetailScreenToolbarBinding.bind as a function object that turns a toolbar view into
 * its binding.
 */
package app.timeline.details

import android.view.View
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding

object ToolbarBindingFunction : Function1<View, ViewDetailScreenToolbarBinding> {
    public override operator fun invoke(view: View): ViewDetailScreenToolbarBinding = ViewDetailScreenToolbarBinding.bind(view)
}

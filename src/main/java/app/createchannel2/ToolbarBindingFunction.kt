/*
 * Exposes the toolbar binding's bind as a function value, for use as a view-to-binding lambda.
 */
package app.createchannel2

import android.view.View
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding

object ToolbarBindingFunction : Function1<View, ViewDetailScreenToolbarBinding> {
    override fun invoke(view: View) = ViewDetailScreenToolbarBinding.bind(view)
}

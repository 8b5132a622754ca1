/*
 * Exposes the generated binding's bind as a function value, so it can be passed where a
 * view-to-binding lambda is expected.
 */
package app.createchannel2

import android.view.View
import app.databinding.ChatScreenBinding as ActivityGroupNameBinding

object GroupNameBindingFunction : Function1<View, ActivityGroupNameBinding> {
    override fun invoke(view: View) = ActivityGroupNameBinding.bind(view)
}

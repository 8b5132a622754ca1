/*
 * Binds the activity's root view to its generated binding; it is an object, so one stateless
 * instance serves every caller.
 */
package app.pageitem

import android.view.View
import app.databinding.CollapsingHeaderBinding as ActivityPageSubscriptionDetailBinding

object SubscriptionDetailBindingFactory: Function1<View, ActivityPageSubscriptionDetailBinding> {
    override operator fun invoke(view: View): ActivityPageSubscriptionDetailBinding = ActivityPageSubscriptionDetailBinding.bind(view)
}

/*
 * Turns an already inflated view into its generated channel-details binding, exposed as a function
 * object with one shared instance.
 */
package app.channel

import android.view.View
import app.databinding.ActivityChannelDetailsBinding

class ChannelDetailsBindingFunction : Function1<View, ActivityChannelDetailsBinding> {
    override fun invoke(view: View): ActivityChannelDetailsBinding = ActivityChannelDetailsBinding.bind(view)

    companion object {
        val INSTANCE: ChannelDetailsBindingFunction = ChannelDetailsBindingFunction()
    }
}

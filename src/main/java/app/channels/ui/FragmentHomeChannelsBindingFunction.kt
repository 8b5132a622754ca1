/*
 * Adapts FragmentHomeChannelsBinding.bind to a function type and shares one instance as BIND, so
 * the bind step can be passed around as a value.
 */
package app.channels.ui

import android.view.View
import app.databinding.FragmentHomeChannelsBinding

class FragmentHomeChannelsBindingFunction : (View) -> FragmentHomeChannelsBinding {
    override fun invoke(viewCreated: View): FragmentHomeChannelsBinding =
        FragmentHomeChannelsBinding.bind(viewCreated)

    companion object {
        val BIND = FragmentHomeChannelsBindingFunction()
    }
}

package ui

import androidx.fragment.app.FragmentActivity
import base.BaseActivity
import app.model2.Channel

/** The screen that hosts a list, for the rows that open other screens from it. */
class ActivityWrapper(val activity: FragmentActivity) {

    /** Opens the chat of [channel] through the host's navigator. */
    fun openChannel(channel: Channel) {
        (activity as BaseActivity).navigator.openChannel(channel, false)
    }
}

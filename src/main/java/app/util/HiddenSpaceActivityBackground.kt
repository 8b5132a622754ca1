package app.util

import android.content.Context

/**
 * Whether a saved bookmark can reach the server right now (the device is online): the timeline's
 * bookmark toggle then tells the user that the item was saved.
 */
object HiddenSpaceActivityBackground {
    @JvmStatic
    fun isEnabled(context: Context): Boolean = isNetworkAvailable(context)
}

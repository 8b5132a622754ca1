/*
 * Serves two callbacks for a SingleChannelActivity, chosen by kind. Kind 0 fills an options Menu
 * with the channel actions and returns Unit. Any other kind takes a changed Channel, shows a toast
 * with its mute state and invalidates the options menu. The argument's type depends on kind, so a
 * value of the wrong type for the kind fails the cast with a ClassCastException.
 */
package app.chat2

import android.view.Menu
import app.callbacks.MenuItemCallback
import app.model2.Channel
import app.toast.ToastUtils
import app.chat.ui.MenuItemUtils
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import chat.ChannelMenuItem as ChannelAction

class ChannelMenuLambda(
    private val activity: SingleChannelActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(thisRef: Any?): Any? {
        return when (kind) {
            // Item ids come from ChannelAction.idMapper, so a click on any item can be mapped back
            // to its action; the details and archive items are added with a color (archive in the
            // warning color), and the rest are plain items built from string resources.
            0 -> {
                val menu = thisRef as Menu
                val actions = ChannelAction.idMapper
                MenuItemUtils.addColoredMenuItem(
                    menu,
                    actions.idOf(ChannelAction.CHAT_DETAILS),
                    activity.resources.getString(R.string.details),
                    activity.getColor(R.color.aux_0)
                )
                MenuItemUtils.addMenuItem(
                    menu,
                    actions.idOf(ChannelAction.FILES),
                    R.string.files,
                    MenuItemCallback(21)
                )
                // Mute and unmute items, and pin and unpin items, are all added here, and nothing
                // in this block hides either item of a pair.
                MenuItemUtils.addMenuItem(
                    menu,
                    actions.idOf(ChannelAction.MUTE_CHANNEL),
                    R.string.mute_channel,
                    MenuItemCallback(21)
                )
                MenuItemUtils.addMenuItem(
                    menu,
                    actions.idOf(ChannelAction.UNMUTE_CHANNEL),
                    R.string.unmute_channel,
                    MenuItemCallback(21)
                )
                MenuItemUtils.addMenuItem(
                    menu,
                    actions.idOf(ChannelAction.PIN_CHANNEL),
                    R.string.pin_channel,
                    MenuItemCallback(21)
                )
                MenuItemUtils.addMenuItem(
                    menu,
                    actions.idOf(ChannelAction.UNPIN_CHANNEL),
                    R.string.unpin_channel,
                    MenuItemCallback(21)
                )
                MenuItemUtils.addColoredMenuItem(
                    menu,
                    actions.idOf(ChannelAction.ARCHIVE_CHAT),
                    activity.resources.getString(R.string.archive_chat),
                    activity.getColor(R.color.warning)
                )
                kotlin.Unit
            }
            else -> {
                // The check channel.muted == true treats a null mute state as not muted, so such a
                // Channel shows the channel_unmuted toast.
                val channel = thisRef as Channel
                ToastUtils.show(
                    activity,
                    if (channel.muted == true) R.string.channel_muted else R.string.channel_unmuted
                )
                // The options menu is invalidated so the activity recreates it after the mute
                // state changes.
                activity.invalidateOptionsMenu()
                kotlin.Unit
            }
        }
    }
}

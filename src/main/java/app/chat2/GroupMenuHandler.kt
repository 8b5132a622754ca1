/*
 * Acts as a two-mode function object for the group channel screen. Mode 0 takes a Channel, shows a
 * message chosen by its muted flag and invalidates the options menu so it is rebuilt. Any other
 * mode takes a Menu and adds the group entries, each placed at the index ChatSection.indexOf
 * returns for its section.
 */
package app.chat2

import android.view.Menu
import app.chat.ui.MenuItemUtils
import app.model2.Channel
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity
import app.loader2.ChatNavigator
import app.callbacks.MenuItemCallback as LambdaDispatcher3
import chat.ChatSection

class GroupMenuHandler(private val activity: GroupChannelActivity,
                       private val mode: Int): (Any?) -> Any? {
    /**
     * p1 is cast according to mode, so passing the wrong argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        val channelActivity = activity
        return when (mode) {
            0 -> {
                val channel = p1 as Channel
                // muted == true treats a null flag as not muted, which selects the second message.
                ChatNavigator.showMessage(channelActivity, if (channel.muted == true) 2131952247 else 2131952253)
                channelActivity.invalidateOptionsMenu()
                Unit
            }
            else -> {
                val menu = p1 as Menu
                ChatSection.let {
                    MenuItemUtils.addDefaultMenuItem(menu, it.indexOf(ChatSection.GROUP_DETAILS), 2131952240)
                    MenuItemUtils.addMenuItem(menu, it.indexOf(ChatSection.CHANNEL_MEDIA), 2131952243, LambdaDispatcher3(21))
                    MenuItemUtils.addMenuItem(menu, it.indexOf(ChatSection.MUTE_CHANNEL), 2131952246, LambdaDispatcher3(21))
                    MenuItemUtils.addMenuItem(menu, it.indexOf(ChatSection.UNMUTE_CHANNEL), 2131952252, LambdaDispatcher3(21))
                    MenuItemUtils.addMenuItem(menu, it.indexOf(ChatSection.PIN_CHANNEL), 2131952251, LambdaDispatcher3(21))
                    MenuItemUtils.addMenuItem(menu, it.indexOf(ChatSection.UNPIN_CHANNEL), 2131952254, LambdaDispatcher3(21))
                    // Unlike the other entries, this one gets a text and a color fetched from the
                    // activity and no callback.
                    MenuItemUtils.addColoredMenuItem(menu, it.indexOf(ChatSection.LEAVE_CONVERSATION), channelActivity.getString(2131952599), channelActivity.getColor(2131099769))
                }
                Unit
            }
        }
    }
}

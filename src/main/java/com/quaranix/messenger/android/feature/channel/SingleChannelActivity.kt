/*
 * A one-to-one chat screen built on ChannelActivity. When channel data arrives, updateChannel
 * picks the other participant and shows their name in the toolbar and the chat box. Options menu
 * items are resolved through ChannelMenuItem and routed by ordinal to navigation, the mute dialog,
 * clear, reset or attachments. onPrepareOptionsMenu shows only one of each mute/unmute and
 * pin/unpin pair, based on the channel flags and the view model permissions.
 */
package com.quaranix.messenger.android.feature.channel

import android.view.Menu
import android.view.MenuItem
import app.channel.model.ChannelWithContactsModel as ChannelWithContacts
import app.chat2.ChannelActivity
import chat.ChannelMenuItem
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.model2.Contact
import ui.hide
import ui.setup
import ui.show
import users.UsersChecker
import app.chat2.ChannelMenuLambda
import app.model2.Channel

@AndroidEntryPoint
class SingleChannelActivity : ChannelActivity() {

    @Inject
    lateinit var usersChecker: UsersChecker

    override val channelType: ChannelType = ChannelType.SINGLE

    override fun initializeUi() {
        // Opens the details screen as soon as the UI is set up, always with false for the flag
        // that menu ordinal 0 reads from the intent extras.
        navigator.openChannelSingleDetails(channelId, false)
    }

    override fun updateChannel(channelWithContacts: ChannelWithContacts) {
        super.updateChannel(channelWithContacts)

        val contacts = channelWithContacts.contacts
        val currentUserId = usersChecker.userSession.userId

        // The chat partner is the first contact that is not the current user
        val remoteContact: Contact = if (currentUserId.isNotBlank() && contacts.isNotEmpty()) {
            // For contacts with ids u1 and u2 and a current user of u1, the partner is u2. A blank
            // user id, an empty list, or a list holding only the current user all give
            // Contact.EMPTY.
            contacts.firstOrNull { it.contactId != currentUserId } ?: Contact.EMPTY
        } else {
            Contact.EMPTY
        }

        // When no partner is found, the title, subtitle and chat box name are left as they were.
        if (remoteContact != Contact.EMPTY) {
            binding.chatName.text = remoteContact.displayName

            binding.channelToolbarSubtitle.show(true)
            // A non-null company takes precedence over the display name; otherwise the display
            // name is used.
            binding.chatBox.setChatPartnerName(remoteContact.company ?: remoteContact.displayName)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.setup { inflateChannelMenu(this) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return try {
            // Switches on the ordinal of the resolved ChannelMenuItem. An IllegalArgumentException
            // from fromItemId sends the item to the base class handler in the catch block.
            when (ChannelMenuItem.fromItemId(item.itemId).ordinal) {
                0 -> {
                    navigator.openChannelSingleDetails(
                        channelId,
                        intent.extras?.getBoolean("recreateHomeActivity") ?: true
                    )

                    true
                }
                1 -> {
                    openDetails(false)
                    true
                }
                2, 3 -> {
                    // The chat box is hidden before the mute state is loaded, and the dialog opens
                    // only if the load succeeds.
                    binding.chatBox.hide()
                    viewModel.loadMuteState(channelId).subscribe({
                        showMuteDialog(it)
                    }, {
                    })

                    true
                }
                4 -> {
                    viewModel.launchClear()
                    true
                }
                5 -> {
                    viewModel.launchReset()
                    true
                }
                6 -> {
                    binding.chatBox.hide()
                    navigator.openChannelAttachments(channelId)
                    true
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (_: IllegalArgumentException) {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // The isChannelFlagged and isAdminView flags make each pair mutually exclusive, and
            // both items of a pair are hidden when the matching permission is missing.
            menu.findItem(ChannelMenuItem.itemIdOf(ChannelMenuItem.MUTE_CHANNEL)).isVisible = !isChannelFlagged && viewModel.permissions.canMute()
            menu.findItem(ChannelMenuItem.itemIdOf(ChannelMenuItem.UNMUTE_CHANNEL)).isVisible = isChannelFlagged && viewModel.permissions.canMute()
            menu.findItem(ChannelMenuItem.itemIdOf(ChannelMenuItem.PIN_CHANNEL)).isVisible = !isAdminView && viewModel.permissions.canPin()
            menu.findItem(ChannelMenuItem.itemIdOf(ChannelMenuItem.UNPIN_CHANNEL)).isVisible = isAdminView && viewModel.permissions.canPin()
        }

        // Returns true without calling super, so the menu is always shown.
        return true
    }

    /** Fills the options menu (details, files, mute, pin, archive). */
    private fun inflateChannelMenu(menu: Menu) {
        ChannelMenuLambda(this, 0).invoke(menu)
    }

    /** Tells the channel's new mute state and rebuilds the menu for it. */
    private fun showMuteDialog(channel: Channel) {
        ChannelMenuLambda(this, 1).invoke(channel)
    }

    companion object {
        const val NO_FLAGS = 0
    }

}

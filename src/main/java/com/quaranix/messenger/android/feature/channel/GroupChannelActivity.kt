/*
 * Shows a group chat. The title is the channel name, and the subtitle lists as many contact names
 * as fit its width. Menu items are mapped to a ChatSection ordinal and then to a navigation, a
 * view-model action or a mute toggle. Visibility of the mute and pin items depends on channel
 * flags and feature switches.
 */
package com.quaranix.messenger.android.feature.channel

import android.graphics.Rect
import android.view.Menu
import android.view.MenuItem
import app.chat2.ChannelChatActivity
import chat.ChannelErrorHandler
import chat.ChatSection
import app.callbacks.ConsumerAdapter
import app.chat2.ContactNameFormatter
import app.chat2.GroupMenuHandler as GroupChannelCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.channel.model.ChannelWithContactsModel
import observers.ResultSubscriber as ConsumerObserver
import app.chat.ui.ViewUtils
import kotlin.NoWhenBranchMatchedException

@AndroidEntryPoint
class GroupChannelActivity : ChannelChatActivity() {

    private val contactsFormatter: ContactNameFormatter by lazy {
        // The formatter is created on first use and reused on every channel update.
        ContactNameFormatter()
    }

    override fun updateChannel(channelWithContacts: ChannelWithContactsModel) {

        super.updateChannel(channelWithContacts)

        // the channel name is shown as the title
        val channelName = channelWithContacts.channel.name
        binding.title.text = channelName
        // The title gets the name as is, while the chat box gets an empty string when the name is
        // null.
        binding.chatBox.setChatPartnerName(channelName ?: "")

        // pick as many contact names as fit into the width of the subtitle

        val contacts = channelWithContacts.channelContacts

        val subtitleView = binding.subtitleView
        val formatter = contactsFormatter
        // The width is read at the time of the call, so a view that has not been laid out yet has
        // width 0, and only the fallback can apply.
        val width = binding.subtitleView.width
        val paint = binding.subtitleView.paint

        var contactNames = ""

        if (contacts.isNotEmpty()) {
            val dropLengths = 0 until contacts.size

            // For contacts [A, B, C], this builds the prefixes [A], [A, B], [A, B, C]. Reversing
            // them tries the longest first, so the longest prefix whose formatted text bounds fit
            // the width wins.
            val dropped = (dropLengths.map { contacts.subList(0, it+1) })

            val firstFittingList = dropped.reversed().firstOrNull {
                val namesString = formatter.formatNames(it, contacts)
                val rect = Rect()
                paint.getTextBounds(namesString, 0, namesString.length, rect)
                (rect.right - rect.left) <= width
            }

            // When no prefix fits, the first contact alone is used, even if its text is too wide.
            val firstFitting = firstFittingList ?: listOf(contacts.first())

            contactNames = formatter.formatNames(firstFitting, contacts)
        }

        subtitleView.text = contactNames
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // The menu callbacks run on the menu before the superclass handles it.
        GroupChannelCallbacks(this, 1).invoke(menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An IllegalArgumentException thrown while mapping or handling the item hands it to the
        // superclass instead.
        try {
            // branches follow the declaration order of ChatSection
            return when (ChatSection.ids.keyOf(item.itemId).ordinal) {

                0 -> {
                    navigator.startChannelGroupDetailsScreen(channelId)
                    true
                }
                1 -> {
                    showTitle(true)
                    true
                }
                // Both ordinals toggle mute. The keyboard is hidden first, and the result goes to
                // a success consumer and an error consumer.
                2,
                3 -> {

                    ViewUtils.hideKeyboard(binding.chatBox)

                    viewModel.toggleMute(channelId).subscribe(
                        ConsumerObserver(
                            1,
                            ConsumerAdapter(GroupChannelCallbacks(this, 0), 5),
                            ConsumerAdapter(ChannelErrorHandler(2), 6)
                        )
                    )

                    true
                }
                4 -> {
                    viewModel.clearChannel()
                    true
                }
                5 -> {
                    viewModel.resetChannel()
                    true
                }
                6 -> {
                    ViewUtils.hideKeyboard(binding.chatBox)
                    navigator.startChannelAttachmentsScreen(channelId)
                    true
                }
                else -> throw NoWhenBranchMatchedException()
            }

        } catch (e: IllegalArgumentException) {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        // A null menu is skipped; true is returned in every case.
        menu?.apply {

            findItem(ChatSection.idOf(ChatSection.MUTE_CHANNEL)).apply {
                // Mute and unmute are shown as opposites of isChannelFlagged, and both are hidden
                // when the feature is off. Pin and unpin follow isAdminView in the same way.
                isVisible = !isChannelFlagged && viewModel.featureManager.isMuteChannelEnabled
            }

            findItem(ChatSection.idOf(ChatSection.UNMUTE_CHANNEL)).apply {
                isVisible = isChannelFlagged && viewModel.featureManager.isMuteChannelEnabled
            }

            findItem(ChatSection.idOf(ChatSection.PIN_CHANNEL)).apply {
                isVisible = !isAdminView && viewModel.featureManager.isPinChannelEnabled
            }

            findItem(ChatSection.idOf(ChatSection.UNPIN_CHANNEL)).apply {
                isVisible = isAdminView && viewModel.featureManager.isPinChannelEnabled
            }
        }
        return true
    }

    override fun initializeUi() {
        // Opens the group details screen for the current channel.
        navigator.startChannelGroupDetailsScreen(channelId)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

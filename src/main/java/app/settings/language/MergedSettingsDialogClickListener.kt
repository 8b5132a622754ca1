package app.settings.language

import android.content.DialogInterface
import base.BaseActivity
import app.chat.ChannelMessage
import app.chat2.ChannelChatActivity
import kotlinx.coroutines.launch

/**
 * The kinds of SettingsDialogClickListener that no file creates (R8 merged the chat screen's
 * delete-message dialog listener into it).
 */
class MergedSettingsDialogClickListener(
        private val owner: BaseActivity,
        private val data: Any,
        private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (action) {
            else -> {
                val activity = owner as ChannelChatActivity
                val message = data as ChannelMessage
                val chatViewModel = activity.viewModel
                // A message without an id falls back to an empty string and is still passed for
                // deletion.
                val messageId = message.message.id ?: ""
                // Launched in the view model's scope, so the deletion keeps running after the
                // dialog is dismissed.
                chatViewModel.launch { chatViewModel.deleteMessage(messageId) }
                di.dismiss()
            }
        }
    }
}

package app.channel.details

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.activity.injection.ChannelDetailsActivityBase
import app.lifecycle2.TranslatedTexts

/**
 * What a channel details screen does with its view model's news: kind 0 new members, kind 1 the
 * user has left the channel (the screen closes), kind 2 an error, kind 3 the leave dialog's texts
 * (the dialog shows; confirming leaves the channel).
 */
class DetailsObserverAction(private val activity: ChannelDetailsActivityBase, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.onMembersLoaded(value as ChannelMembers)
            1 -> activity.finish()
            2 -> Toast.makeText(activity, (value as Throwable).message.orEmpty(), Toast.LENGTH_SHORT).show()
            else -> {
                val texts = value as TranslatedTexts
                AlertDialog.Builder(activity)
                    .setTitle(texts.title)
                    .setMessage(texts.message)
                    .setPositiveButton(texts.confirm) { _, _ -> activity.getMainViewModel().leaveChannel() }
                    .setNegativeButton(texts.dismiss, null)
                    .show()
            }
        }
    }
}

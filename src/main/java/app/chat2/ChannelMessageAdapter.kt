package app.chat2

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.attachments.AttachmentTypeResolver
import app.callbacks.ItemDiffCallback
import app.chat.ChannelMessage
import app.model2.Attachment
import com.quaranix.messenger.android.io.model.AttachmentType
import app.deeplink.FeatureFlags
import app.lifecycle2.LifecycleListAdapter
import javax.inject.Provider
import search.BaseResultViewHolder
import ui.list.ItemViewHolder
import ui.list.ListItem

/**
 * Message list of a channel. The handlers are the screen that opened the channel; clicks share the
 * base class's click lock.
 */
class ChannelMessageAdapter(
    val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    val attachmentOption: Any? = null,
    val deleteMessageClickedHandler: Any? = null,
    val replyToMessageClickedHandler: Any? = null,
    val featureManager: FeatureFlags? = null
) : LifecycleListAdapter<ListItem, ItemViewHolder>(DIFF_CALLBACK, lifecycleOwner) {

    companion object {
        @JvmField val DIFF_CALLBACK = ItemDiffCallback(0)

        /** The row kinds: a message shown as its text, and one whose attachment is audio, shown with a player. */
        const val TEXT = 0
        const val AUDIO = 1

        /** A message whose attachment is any other file, shown as its name, size and download control. */
        const val FILE = 2

        /** A message whose attachment is an image, shown as its preview. */
        const val IMAGE = 3

        /** A system message (a member joined, left, a name changed), shown as its text alone. */
        const val NOTIFICATION = 4
    }

    /** Builds the row holders; set by the screen that shows the list. */
    lateinit var viewHolderFactory: (ViewGroup, Int) -> ItemViewHolder

    /** The rows currently shown. */
    val itemsProvider = Provider<List<ListItem>?> { currentList }

    /** Redraws the rows, for example after their selection changed. */
    fun f() {
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        if ((getItem(position) as? ChannelMessage)?.message?.notificationType != null) return NOTIFICATION
        val attachment = (getItem(position) as? ChannelMessage)?.attachment?.takeIf { it != Attachment.EMPTY } ?: return TEXT
        return when (AttachmentTypeResolver.fromMimeType(attachment.originalMimeType)) {
            AttachmentType.AUDIO, AttachmentType.VOICE_MESSAGE -> AUDIO
            AttachmentType.IMAGE -> IMAGE
            else -> FILE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = viewHolderFactory(parent, viewType)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // A long press opens the message's options on the screen that shows the list.
        if (item is ChannelMessage && holder is BaseResultViewHolder) {
            LifecycleListAdapter.bindLongClick(this, holder) { (deleteMessageClickedHandler as? ChannelChatActivity)?.showMessageOptions(item); null }
        }
    }

    /** Takes the marks off the rows that a message's options marked, once its dialog closes. */
    fun clearNewMarkers() {
        currentList?.forEach { (it as? ChannelMessage)?.selected = false }
        f()
    }
}

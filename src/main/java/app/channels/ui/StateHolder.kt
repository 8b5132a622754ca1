package app.channels.ui

import android.view.View
import app.channel.model.GroupChannelListItemModel
import app.channel.model.SingleChannelListItemModel
import app.databinding.ContentItemBinding
import app.images.AvatarImageLoader
import app.model2.ChannelItem
import app.model2.Contact
import app.model2.Message2
import app.render.LazyLoader
import app.time.TaskResults
import org.joda.time.DateTime
import ui.list.ItemViewHolder
import ui.list.ListItem

class StateHolder(
    private val binding: ContentItemBinding,
    private val imageLoader: AvatarImageLoader,
    private val dayRenderer: LazyLoader,
    private val messageRenderer: app.messages.MessageRenderer,
    private val markwon: io.noties.markwon.Markwon,
    private val channelList: u4.e_2<String>?
) : ItemViewHolder(binding.root) {

    private var channel: ChannelItem? = null

    /** The bound channel, which a row click opens (DispatchAction kind 17). */
    val item: ChannelItem? get() = channel

    override fun bind(item: ListItem?) {
        this.channel = item as ChannelItem?
        channel?.run {
            val presentationModel = channel
            var lastMessageSender: Contact? = null
            when (presentationModel) {
                is SingleChannelListItemModel -> {
                    imageLoader.showContact(presentationModel.contact, binding.headerInclude.avatar, binding.headerInclude.label)
                    binding.valueText.text = presentationModel.contact.displayName
                }
                is GroupChannelListItemModel -> {
                    imageLoader.showGroupAvatar(binding.headerInclude.avatar, binding.headerInclude.label)
                    binding.valueText.text = presentationModel.channel.name
                    lastMessageSender = presentationModel.lastMessageContact
                }
            }

            binding.leadingIcon.visibility = if (channel.getState().flagged == true) View.VISIBLE else View.GONE
            binding.trailingIcon.visibility = if (channel.getBadge().kind == 1) View.VISIBLE else View.GONE

            val message = channel.getMessage()
            if (message.deleted || message != Message2.EMPTY) {
                val lastUpdate = DateTime(message.created)
                val now = DateTime().withTimeAtStartOfDay()
                binding.subtitleText.text = when {
                    TaskResults.isSameDay(now, lastUpdate) -> dayRenderer.timeRenderer.formatDateTime(lastUpdate)
                    else -> dayRenderer.dayRenderer.render(lastUpdate)
                }
                val unreadCount = channel.getUnreadInfo().count
                binding.captionText.text = unreadCount.toString()
                binding.captionText.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
                if (message.deleted) {
                    val builder = messageRenderer.buildMessagePreview(message, lastMessageSender)
                    binding.titleText.text = markwon.toMarkdown(builder.toString())
                } else {
                    binding.titleText.text = messageRenderer.buildMessagePreview(message, lastMessageSender)
                }
            } else {
                binding.titleText.text = ""
                binding.subtitleText.text = ""
                binding.captionText.text = ""
                binding.captionText.visibility = View.GONE
            }
            binding.root.isSelected = channelList?.e?.contains(getLabel()) == true
        }
    }

}

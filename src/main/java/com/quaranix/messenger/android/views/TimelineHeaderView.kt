package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProgressRowBinding
import features.FeatureManager
import app.images.AvatarImageLoader
import javax.inject.Inject
import app.model2.Contact
import app.model2.SavedBookmarkItem
import model.TimelineItem
import app.chat.AppPreferences
import app.timeline2.ClickSender
import app.timeline2.MoreOptionListener
import utils.formatTime

@AndroidEntryPoint
class TimelineHeaderView(
        context: Context, attrs: AttributeSet?
) : InjectedRelativeLayout(context, attrs) {

    @Inject
    lateinit var imageLoader: AvatarImageLoader
    @Inject
    lateinit var sharedPrefStorage: AppPreferences
    @Inject
    lateinit var featureManager: FeatureManager

    private var item: TimelineItem? = null
    private var callback: MoreOptionListener? = null

    private val currentUserId: String? by lazy { sharedPrefStorage.userId }
    val binding: ProgressRowBinding by lazy { ProgressRowBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        binding.apply {
            iconView.setOnClickListener { callback?.onMoreOptionClicked(item, it) }
        }

    }

    private fun setShareType(recipient: SenderItemResponse?) {
        binding.subtitleView.run {
            val resId =
                    if (recipient == null || recipient.typeName != "page" && recipient.typeName != "workspace") 0
                    else if (recipient.public) R.drawable.ic_share_public
                    else R.drawable.ic_share_private
            setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
        }
    }

    fun bindShareHeader(sender: SenderItemResponse?, recipient: SenderItemResponse?) {
            binding.apply {
                titleView.text = if (sender?.id == currentUserId) context.getString(R.string.you) else sender?.displayName
                val senderIsRecipient = sender?.id == recipient?.id
                avatarView.isVisible = !senderIsRecipient
                dateView.apply {
                    isVisible = !senderIsRecipient
                    text = recipient?.displayName
                }
                nameView.apply {
                    isVisible = senderIsRecipient
                    text = resources.getString(R.string.alone)
                }
                setShareType(recipient)
                statusIcon.isVisible = true
            }
    }

    fun bindItemHeader(sender: SenderItemResponse?, recipient: SenderItemResponse?) {
            binding.apply {
                titleView.text = sender?.displayName
                val senderIsRecipient = recipient == null || sender?.id == recipient.id
                avatarView.isVisible = !senderIsRecipient
                dateView.apply {
                    isVisible = !senderIsRecipient
                    text = recipient?.displayName
                }
                setShareType(recipient)
                statusIcon.isVisible = false
                nameView.isVisible = false
        }
    }

    fun loadAvatar(imageUrl: String?, initials: String, color: String, isContact: Boolean) {

        binding.apply {
            if (isContact) {
                val contact = Contact(
                        id = "",
                        displayName = "",
                        displayNameInitials = initials,
                        color = color,
                        avatar = imageUrl
                )
                imageLoader.showContact(contact, avatarBinding.avatar, avatarBinding.label)
            } else {
                imageLoader.showAvatar(imageUrl, initials, color, avatarBinding.avatar, avatarBinding.label)
            }
        }
    }

    fun bindTimelineItem(item: SavedBookmarkItem, onClickSender: ClickSender) {
            val (sender, recipient, timestamp) = when (item.itemType) {
                TimelineItemType.IMAGE, TimelineItemType.FILE, TimelineItemType.VIDEO, TimelineItemType.AUDIO,
                TimelineItemType.POLL, TimelineItemType.SHORT_MESSAGE -> {
                    val relevantShare = item.relevantSharedData
                    Triple(relevantShare?.author, relevantShare?.recipient, relevantShare?.created ?: 0L)
                }
                else -> Triple(item.author, item.recipient, item.created ?: 0L)
            }
            binding.iconView.isInvisible = true
            binding.subtitleView.text = formatTime(timestamp, resources)
            loadAvatar(sender?.imageUrls?.avatar, sender?.displayNameInitials ?: "", sender?.color ?: "", sender?.typeName == "user")
            binding.titleView.setOnClickListener { onClickSender.clickSender(sender) }
            binding.dateView.setOnClickListener { onClickSender.clickSender(recipient) }
            when (item.itemType) {
                TimelineItemType.IMAGE, TimelineItemType.FILE, TimelineItemType.VIDEO, TimelineItemType.AUDIO,
                TimelineItemType.POLL, TimelineItemType.SHORT_MESSAGE -> bindShareHeader(sender, recipient)
                else -> bindItemHeader(sender, recipient)
            }
    }

    fun bind(item: TimelineItem, callback: MoreOptionListener, onClickSender: ClickSender) {
            this.callback = callback
            this.item = item
            val (sender, recipient, timestamp) = when (item.itemType) {
                TimelineItemType.IMAGE, TimelineItemType.FILE, TimelineItemType.VIDEO, TimelineItemType.AUDIO,
                TimelineItemType.POLL, TimelineItemType.SHORT_MESSAGE -> {
                    val relevantShare = item.relevantShareResponse
                    Triple(relevantShare?.author, relevantShare?.recipient, relevantShare?.created ?: 0L)
                }
                else -> Triple(item.author, item.recipient, item.created)
            }
            binding.apply {
                iconView.isInvisible = item.itemType == TimelineItemType.SHARED_POST

                subtitleView.text = formatTime(timestamp, resources)
                loadAvatar(sender?.imageUrls?.avatar, sender?.displayNameInitials ?: "", sender?.color ?: "", sender?.typeName == "user")
                titleView.setOnClickListener { onClickSender.clickSender(sender) }
                dateView.setOnClickListener { onClickSender.clickSender(recipient) }
                when (item.itemType) {
                    TimelineItemType.IMAGE, TimelineItemType.FILE, TimelineItemType.VIDEO, TimelineItemType.AUDIO,
                    TimelineItemType.POLL, TimelineItemType.SHORT_MESSAGE -> bindShareHeader(sender, recipient)
                    else -> bindItemHeader(sender, recipient)
                }
            }
    }
}

/*
 * Binds one search row in one of two modes, chosen by the constructor. With a search-result
 * binding and an avatar loader, it shows either the avatar or the initials. With a message view
 * factory, it drives a chat message bubble: binding holds the TimeRenderer and imageLoader holds
 * the ChannelType, and bindItem casts both back. bindItem with null lays out a random placeholder
 * bubble; with a message, it sets name visibility, boundaries, alignment, delivery state,
 * highlight and contact. Calling a method of the other mode fails its cast.
 */
package search

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.content.Context
import android.view.View
import app.chat.ChannelMessage
import app.chat.ui.AbstractChatMessageView as MessageBubbleView
import app.chat2.ChannelTypeMapping
import app.databinding.AdapterItemSearchResultBinding
import app.images.AvatarImageLoader
import app.info.Alignment
import app.info.Boundary
import app.info.ErrorItem
import app.info.IDeliveryState
import app.info.InfoTextItem
import app.info.LoadingItem
import app.lifecycle2.DimensionUtils
import app.model2.Message2 as Message
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import org.joda.time.DateTime
import time.TimeRenderer
import ui.list.ItemViewHolder
import ui.list.ListItem

abstract class BaseResultViewHolder : ItemViewHolder {
    /**
     * Holds the search-result binding in the second constructor and the TimeRenderer in the first.
     */
    val binding: Any
    /**
     * Holds the last item handed to bindItem or to a subclass's bind.
     */
    var boundItem: ListItem? = null
    /**
     * Holds the AvatarImageLoader in the second constructor and the ChannelType in the first.
     */
    val imageLoader: Any

    /**
     * The root view comes from messageViewFactory(context) and must be a MessageBubbleView,
     * because bindItem casts it to one.
     */
    constructor(
        context: Context,
        messageViewFactory: (Context) -> View,
        timeRenderer: TimeRenderer,
        channelType: ChannelType
    ) : super(
        messageViewFactory(context)
    ) {
        binding = timeRenderer
        imageLoader = channelType
    }

    constructor(binding: AdapterItemSearchResultBinding, imageLoader: AvatarImageLoader) : super(binding.root) {
        this.binding = binding
        this.imageLoader = imageLoader
    }

    open fun bindAvatar(imageUrl: String?, pageInitials: String) {
        val binding = binding as AdapterItemSearchResultBinding

        val icon = binding.iconView
        val title = binding.titleView
        // A null or blank URL shows the initials instead. INVISIBLE keeps the hidden view's space,
        // so the row layout does not shift between the two cases.
        if (imageUrl == null || imageUrl.isBlank()) {
            icon.setVisibility(View.INVISIBLE)
            title.setVisibility(View.VISIBLE)
            title.setText(pageInitials)
        } else {
            title.setVisibility(View.INVISIBLE)
            // Glide applies CenterCrop before the rounding, so the corners are cut on the already
            // cropped image.
            icon.setVisibility(View.VISIBLE)
            // The avatar gets rounded corners of DimensionUtils.dpToPx(4), a fallback drawable on
            // failure and a placeholder while loading.
            val rO: RoundedCorners = RoundedCorners(DimensionUtils.dpToPx(4))
            (imageLoader as AvatarImageLoader)
                .loadAvatar(imageUrl)
                .transform(
                    CenterCrop(),
                    rO
                )
                .error(R.drawable.icon_load_fail)
                .placeholder(R.drawable.icon_circle_default)
                .into(icon)
        }
    }

    open fun bindItem(item: ChannelMessage?) {
        val view = view
        // A null item draws a placeholder with a random content size within the view's limits and
        // a random left or right side. minContentWidth must not exceed max, since random() on an
        // empty range throws.
        if (item == null) {
            val bubbleView: MessageBubbleView = view as MessageBubbleView
            bubbleView.getMessageBubble()
            // A non-positive max width falls back to DimensionUtils.dpToPx(50).
            val max: Int =
                if (bubbleView.getMaxContentWidth() > 0) bubbleView.getMaxContentWidth() else DimensionUtils.dpToPx(
                    50,
                )
            // Height may reach three times the minimum. With minContentHeight 40 it is drawn from
            // 40..120, and a minimum of 0 caps it at dpToPx(50) instead.
            val maxH: Int =
                if (bubbleView.getMinContentHeight() > 0) bubbleView.getMinContentHeight() * 3 else DimensionUtils.dpToPx(
                    50,
                )
            val params: android.view.ViewGroup.LayoutParams =
                bubbleView.getContent().getLayoutParams()
            val width: Int =
                (bubbleView.getMinContentWidth()..max).random()
            val height: Int =
                (bubbleView.getMinContentHeight()..maxH).random()
            params.width = width
            params.height = height
            bubbleView.getContent().setLayoutParams(params)
            bubbleView.setAlignment(
                if ((0..1).random() == 0
                ) Alignment.LEFT else Alignment.RIGHT
            )
        }
        // This is stored before the null check, so a placeholder bind clears the previously bound
        // item.
        boundItem = item
        if (item != null) {
            val message: Message = item.message
            val endOf: Boundary = item.isEndOf
            val showName: Boolean
            // The channel type's ordinal goes through channelTypeSwitchMap: 1 hides sender names,
            // 2 shows them, and any other value throws.
            when (ChannelTypeMapping.channelTypeSwitchMap[(this.imageLoader as ChannelType).ordinal]) {
                1 -> {
                    showName = false
                }

                2 -> {
                    showName = true
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }

            }
            val bubbleView: MessageBubbleView = view as MessageBubbleView
            bubbleView.setUserNameVisibilityEnabled(showName)
            bubbleView.setEndOf(endOf)
            bubbleView.setBeginningOf(item.isBeginningOf)
            bubbleView.setAlignment(item.alignment)
            // Delivery state is set only on bubbles that end a boundary; with Boundary.None the
            // view keeps whatever state it had.
            if (endOf !== Boundary.None) {
                val syncingState: Int = message.syncingState.ordinal
                val deliveryState: IDeliveryState
                // Syncing-state ordinal 0 shows loading, 1 shows an error, and 2 shows the
                // creation time rendered by the TimeRenderer; other ordinals throw.
                when (syncingState) {
                    0 -> {
                        deliveryState = LoadingItem
                    }

                    1 -> {
                        deliveryState = ErrorItem
                    }

                    2 -> {
                        deliveryState = InfoTextItem(
                            ((binding) as TimeRenderer).render(
                                DateTime(
                                    message.created
                                )
                            )
                        )
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }

                }
                bubbleView.setDeliveryState(deliveryState)
            }
            bubbleView.setItemHighlighted(DimensionUtils.orFalse(item.selected))
            bubbleView.setContact(item.contact)
        }
    }
}

/*
 * A base chat-row view that inflates a shared message layout and exposes properties whose setters
 * update it at once. Boundary values decide whether the delivery status, the author name and the
 * avatar show. Alignment moves the bubble and the status to the left or right, and deliveryState
 * picks the status text, color and icon. Setters read each other's current values, so endOf should
 * be set before contact and alignment. createBubbleDrawable maps the boundary pair and alignment
 * to one of eight bubble styles for subclasses.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.R
import app.databinding.ChatMessageBinding
import app.images.AvatarImageLoader
import app.info.Alignment
import app.info.Boundary
import app.info.DeliveryState
import app.info.InfoTextItem
import app.info.PendingDelivery
import app.info.ReadDelivery
import app.lifecycle2.BubbleStyle
import app.lifecycle2.bubbleDrawable
import app.lifecycle2.toDp
import app.model2.Contact

/**
 * The two click callbacks are only stored for subclasses; this class itself uses only imageLoader,
 * in the contact setter.
 */
abstract class AbstractChatMessageView(
    context: Context,
    val onAvatarClicked: (Contact?) -> Unit,
    val onLinkClicked: (String) -> Unit,
    val imageLoader: AvatarImageLoader
) : ConstraintLayout(context, null) {

    /**
     * attachToParent is true, so the inflated root becomes this view's child during construction,
     * before any setter runs.
     */
    private val binding = ChatMessageBinding.inflate(LayoutInflater.from(context), this, true)

    var content: ConstraintLayout = binding.root
    var messageBubble: LinearLayout = binding.messageBubble

    var endOf: Boundary = Boundary.AuthorAndStatus
        set(value) {
            field = value
            // Only the delivery status is refreshed here, so the avatar and the bubble keep the
            // state from the last contact or alignment set.
            binding.deliveryStatus.visibility = when (value) {
                Boundary.None, Boundary.AuthorAndStatus -> VISIBLE
                else -> GONE
            }
        }

    var beginningOf: Boundary = Boundary.AuthorAndStatus
        set(value) {
            // Set after alignment, this leaves the subclass bubble background unchanged until
            // alignment is set again.
            field = value
            binding.name.visibility = userNameVisibility
        }

    var contact: Contact? = null
        set(value) {
            field = value
            // A null contact changes nothing, so the previous name, color and avatar stay on
            // screen.
            contact?.let { contactVal ->
                when (endOf) {
                    // endOf is read at this moment; INVISIBLE keeps the avatar's space in the
                    // layout.
                    Boundary.AuthorAndStatus -> imageLoader.showContact(
                        contactVal, binding.avatar.avatar, binding.avatar.label
                    )
                    else -> { binding.avatar.avatarGroup.visibility = INVISIBLE }
                }
                binding.name.text = contactVal.displayName
                val color = contactVal.color
                // A null or blank color keeps whatever text color was set before; Color.parseColor
                // throws IllegalArgumentException for strings it cannot parse.
                if (color != null && !color.isBlank()) {
                    binding.name.setTextColor(Color.parseColor(color))
                }
            }
        }

    var userNameVisibilityEnabled: Boolean = false
        set(enabled) {
            field = enabled
            binding.name.visibility = userNameVisibility
        }

    /**
     * For example, a right-aligned message never shows the name, even with the flag enabled.
     */
    private val userNameVisibility: Int
        get() = if (
            userNameVisibilityEnabled
            && beginningOf == Boundary.AuthorAndStatus
            && alignment == Alignment.LEFT
        ) {
            VISIBLE
        } else {
            GONE
        }

    /**
     * Subclasses override this, call super first and then set the bubble background.
     */
    open var alignment: Alignment = Alignment.LEFT
        set(value) {
            field = value
            binding.name.visibility = userNameVisibility

            // Push bubble and delivery status to the side of the alignment
            ConstraintSet().apply {
                // Bias 0 places the child at the start of its constraints and 1 at the end.
                clone(binding.messageLayout)
                getConstraint(binding.bubbleContainer.id).layout.horizontalBias =
                    if (alignment == Alignment.LEFT) 0f else 1f
                getConstraint(binding.deliveryStatus.id).layout.horizontalBias =
                    if (alignment == Alignment.LEFT) 0f else 1f
                applyTo(binding.messageLayout)
                binding.messageLayout.setConstraintSet(null)
                binding.messageLayout.requestLayout()
            }
            binding.bubbleContainer.gravity = if (alignment == Alignment.LEFT) {
                Gravity.START
            } else {
                Gravity.END
            }

            // Right-aligned rows always hide the avatar, whatever endOf is.
            binding.avatar.avatarGroup.visibility = if (alignment == Alignment.LEFT) {
                if (endOf == Boundary.AuthorAndStatus) VISIBLE else INVISIBLE
            } else {
                INVISIBLE
            }
        }

    var deliveryState: DeliveryState = PendingDelivery
        set(status) {
            val status1 = status
            val statusText = binding.deliveryStatus
            // A state matching none of the three branches leaves the view as it was but is still
            // stored in field.
            when (status1) {
                is ReadDelivery -> {
                    statusText.text = statusText.resources.getString(
                        R.string.delivery_status_read
                    )
                    statusText.setTextColor(statusText.context.getColor(R.color.accent))
                    statusText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_message_status_read,
                        0,
                        0,
                        0
                    )
                }
                is InfoTextItem -> {
                    statusText.text = status1.infoText
                    statusText.setTextColor(statusText.context.getColor(R.color.dark_grey_third))
                    // Zero on every side removes any icon left by a previous state.
                    statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                is PendingDelivery -> {
                    statusText.setText(R.string.delivery_status_sent)
                    statusText.setTextColor(statusText.context.getColor(R.color.dark_grey_third))
                    statusText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_message_status_sent,
                        0,
                        0,
                        0
                    )
                }
            }
            field = status1
        }

    fun getMinContentWidth(): Int {
        // Twice whatever 10.toDp() returns; the minimum height doubles that again, so a result of
        // 30 gives 60 wide and 120 high.
        return 10.toDp() * 2
    }

    fun getMinContentHeight(): Int {
        return getMinContentWidth() * 2
    }

    fun getMaxContentWidth(): Int {
        // This is the container's laid-out width, so it is 0 before the first layout pass.
        return binding.bubbleContainer.width
    }

    fun setItemHighlighted(highlighted: Boolean) {
        binding.highlight.visibility = if (highlighted) VISIBLE else GONE
    }

    companion object {
        /**
         * Both boundaries None gives IN_BETWEEN, only beginningOf None gives END, only endOf None
         * gives START, and neither None gives SINGLE. LEFT picks the LEFT_ style and any other
         * alignment the RIGHT_ one. For example, beginningOf None, endOf AuthorAndStatus and
         * alignment RIGHT give RIGHT_END.
         */
        fun createBubbleDrawable(
            view: AbstractChatMessageView,
            alignment: Alignment,
            beginningOf: Boundary,
            endOf: Boundary,
            @ColorRes bgColor: Int,
            @ColorRes tintColor: Int? = null,
            shouldLightColor: Boolean = false,
        ): BubbleDrawable {
            when {
                beginningOf == Boundary.None && endOf == Boundary.None -> {
                    return if (alignment == Alignment.LEFT) {
                        view.context.bubbleDrawable(
                            BubbleStyle.LEFT_IN_BETWEEN, bgColor, tintColor, shouldLightColor
                        )
                    } else {
                        view.context.bubbleDrawable(
                            BubbleStyle.RIGHT_IN_BETWEEN, bgColor, tintColor, shouldLightColor
                        )
                    }
                }
                beginningOf == Boundary.None && endOf != Boundary.None -> {
                    return if (alignment == Alignment.LEFT) {
                        view.context.bubbleDrawable(
                            BubbleStyle.LEFT_END, bgColor, tintColor, shouldLightColor
                        )
                    } else {
                        view.context.bubbleDrawable(
                            BubbleStyle.RIGHT_END, bgColor, tintColor, shouldLightColor
                        )
                    }
                }
                beginningOf != Boundary.None && endOf == Boundary.None -> {
                    return if (alignment == Alignment.LEFT) {
                        view.context.bubbleDrawable(
                            BubbleStyle.LEFT_START, bgColor, tintColor, shouldLightColor
                        )
                    } else {
                        view.context.bubbleDrawable(
                            BubbleStyle.RIGHT_START, bgColor, tintColor, shouldLightColor
                        )
                    }
                }
                else -> {
                    return if (alignment == Alignment.LEFT) {
                        view.context.bubbleDrawable(
                            BubbleStyle.LEFT_SINGLE, bgColor, tintColor, shouldLightColor
                        )
                    } else {
                        view.context.bubbleDrawable(
                            BubbleStyle.RIGHT_SINGLE, bgColor, tintColor, shouldLightColor
                        )
                    }
                }
            }
        }
    }

}

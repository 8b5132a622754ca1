/*
 * A text message view that shows its text in a separately bound layout and sends link taps to
 * onLinkClicked. Long presses on a link copy the URL. Each alignment change recolors the bubble,
 * the text and the link highlight. binding is lateinit and is not assigned here, so it must be set
 * before messageText, alignment, attachment or setDrawableStart use it.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.R
import app.callbacks.LinkClickHandler
import app.databinding.TextPairBinding
import app.images.AvatarImageLoader
import app.info.Alignment
import app.lifecycle2.toDp
import app.model2.Contact

class TextMessageView(
    context: Context,
    onAvatarClicked: (Contact?) -> Unit,
    onLinkClicked: (String) -> Unit,
    imageLoader: AvatarImageLoader
) : AbstractChatMessageView(context, onAvatarClicked, onLinkClicked, imageLoader) {

    lateinit var binding: TextPairBinding

    var messageText: CharSequence? = null
        @SuppressLint("ClickableViewAccessibility")
        set(value) {
            val messageTextView = binding.subtitle
            // value!! throws NullPointerException for null. An empty value hides the view but
            // keeps its old text.
            if (value!!.isNotEmpty()) {
                messageTextView.text = value
                // A new handler is created on every non-empty set.
                val clickThrottler = LinkClickHandler.create(15, messageTextView)

                binding.subtitle.setOnLongClickListener(LongClickForwarder(this))

                clickThrottler.onLinkClick = { url ->
                    onLinkClicked(url)
                }
                clickThrottler.onLinkLongClick = { url ->
                    messageTextView.copyToClipboard(url)
                    true
                }
                messageTextView.visibility = VISIBLE
            } else {
                messageTextView.visibility = GONE
            }

            field = value
        }

    override var alignment: Alignment
        get() = super.alignment
        set(value) {
            super.alignment = value
            // Left messages get sent_bubble and others on_background, with no tint.
            messageBubble.background = createBubbleDrawable(
                this,
                value,
                beginningOf,
                endOf,
                if (value == Alignment.LEFT) {
                    R.color.sent_bubble
                } else {
                    R.color.on_background
                }
            )
            setTextColor(alignment)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        // The view fills the parent while the text only wraps its content.
        binding.subtitle.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
    }

    private fun setTextColor(alignment: Alignment) {
        val textColorId = if (alignment == Alignment.LEFT) {
            R.color.dark_grey_primary
        } else {
            R.color.white
        }
        val textColor = context.getColor(textColorId)

        binding.subtitle.setTextColor(textColor)

        // Create color for link highlighting
        val hsvColor = FloatArray(3)
        Color.colorToHSV(textColor, hsvColor)
        // Hue and saturation are kept. A value above 0.5 is scaled to 40%, so white's 1 becomes
        // 0.4. Otherwise it moves 40% toward 1, so 0.2 becomes 0.2 + 0.8 × 0.4 = 0.52.
        val textHighlightColor = if (hsvColor[2] > 0.5f) {
            Color.HSVToColor(hsvColor.apply { this[2] = this[2] * 0.4f })
        } else {
            Color.HSVToColor(hsvColor.apply { this[2] = (1f - this[2]) * 0.4f + this[2] })
        }

        with(binding.subtitle) {
            highlightColor = textHighlightColor
            setLinkTextColor(textColor)
        }
    }

    fun setDrawableStart(@DrawableRes drawableId: Int) {
        binding.subtitle.apply {
            setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
            compoundDrawablePadding = 4.toDp()

            // The tint pairs with the text color chosen in setTextColor: a colored tint on left
            // messages and white otherwise.
            val tintColorId = when {
                alignment == Alignment.LEFT -> R.color.primary
                else -> R.color.white
            }
            // SRC_ATOP paints the tint only where the drawable has alpha, keeping its shape.
            compoundDrawables.forEach {
                it?.apply {
                    setColorFilter(
                        PorterDuffColorFilter(context.getColor(tintColorId), PorterDuff.Mode.SRC_ATOP)
                    )
                    mutate()
                }
            }
        }
    }
}

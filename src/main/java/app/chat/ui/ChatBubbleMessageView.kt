/*
 * A bubble message base that redraws its grey bubble each time alignment is set and stretches
 * itself and the bubble to full width once attached.
 */
package app.chat.ui

import android.content.Context
import android.widget.FrameLayout
import app.R
import app.images.AvatarImageLoader
import app.info.Alignment
import app.model2.Contact

abstract class ChatBubbleMessageView(
    context: Context,
    onAvatarClicked: (Contact?) -> Unit,
    onLinkClicked: (String) -> Unit,
    imageLoader: AvatarImageLoader
) : AbstractChatMessageView(context, onAvatarClicked, onLinkClicked, imageLoader) {

    override var alignment: Alignment
        get() = super.alignment
        set(value) {
            // The super setter runs first, so the name, bias and avatar updates happen before the
            // background. The current boundaries are read at this moment.
            super.alignment = value
            messageBubble.background =
                createBubbleDrawable(this, value, beginningOf, endOf, R.color.bubble_grey, 2131100557)
        }

    /**
     * Being final, subclasses cannot replace this width rule.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        messageBubble.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
    }
}

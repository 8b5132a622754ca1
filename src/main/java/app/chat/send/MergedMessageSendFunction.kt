/*
 * A three-argument function reference whose kind picks its body. Kind 1 starts a Compose drag
 * whose shadow is drawn at the host view's density. Every other kind sends the composer's text
 * through the ChannelMessageController that is bound as the reference's receiver.
 */
package app.chat.send

import app.chat2.ChannelMessageController
import app.chat.compose.ScrollBehavior
import app.chat.ui.TextMessage
import app.chat.ui.ViewUtils
import app.chat.ChannelMessage
import app.text.ConcatHelper
import app.ui.draganddrop.ComposeDragShadowBuilder
import app.ui.geometry.PackedSize
import app.ui.platform.ComposeHostView
import app.ui.platform.DragStarter
import app.ui.unit.DensityImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The kinds of MessageSendFunction that no file creates (R8-merged function reference split):
 * Compose's drag shadow start (1) and the chat screen's send action (the others).
 * MessageSendFunction keeps the created kind 0.
 */
class MergedMessageSendFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? =
        when (kind) {
            1 -> {
                // Kind 1 accepts only null as its first argument; anything else throws
                // ClassCastException.
                if (p0 != null) {
                    throw ClassCastException()
                }
                val size = (p1 as PackedSize).packedValue
                val drawBlock = p2 as Function1<*, *>
                val view = this.receiver as ComposeHostView
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                // The shadow builder gets the screen's density and font scale, so the draw block
                // converts dp and sp the way the view itself does.
                val densityImpl = DensityImpl(density, fontScale)
                val shadowBuilder = ComposeDragShadowBuilder(densityImpl, size, drawBlock)
                DragStarter.startDrag(view, null, shadowBuilder)
            }

            else -> {
                val message =
                    p0 as TextMessage
                val replyToActive =
                    p1 as Boolean
                val replyTarget =
                    p2 as ChannelMessage?
                val channelMessageController =
                    this.receiver as ChannelMessageController
                if (message !is TextMessage) {
                    throw NoWhenBranchMatchedException()
                }
                val text = message.text.trim().toString()
                // A blank text is still sent while a reply is active. For example, an empty text
                // replying to "hi" sends "> ", then formatQuote("hi"), then two newlines, with no
                // text after them.
                if (!text.isBlank() || replyToActive) {
                    val scrollState = channelMessageController.scrollState
                    // The scroll behaviour is set before the text is pushed, so the list moves to
                    // the newest message when the sent message arrives.
                    scrollState.scrollBehavior = ScrollBehavior.SCROLL_TO_LAST_MESSAGE
                    // Prefix the text with the quoted reply, if there is one
                    val quotedBody = replyTarget?.message?.body
                    val quote = if (quotedBody != null) {
                        ConcatHelper.concat("> ", ViewUtils.formatQuote(quotedBody), "\n\n")
                    } else {
                        ""
                    }
                    channelMessageController.outgoingMessages.onNext(quote + text)
                }
                Unit
            }
        }
}

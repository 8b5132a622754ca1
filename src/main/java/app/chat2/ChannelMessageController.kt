/*
 * Builds the channel's message chain in init, so the chain exists as soon as the controller does.
 * MessageFlowLambda kind 0 is wrapped as the step that maps messageSubject's items, kind 1 is
 * wrapped as the update step, and the ErrorViewModel is wrapped as the error step.
 */
package app.chat2

import app.chat.AppPreferences
import feature.error.ErrorViewModel
import app.message.MessageDaoWrapper

class ChannelMessageController(
    val channelId: String,
    val scroller: CommentItem,
    val messageDaoWrapper: MessageDaoWrapper,
    val sharedPreferences: AppPreferences,
    errorHandler: ErrorViewModel
) {

    val messageSubject = zd.g_2(zd.f_2())

    init {
        val messageObservable =
            messageSubject.f(RxAdapter(MessageFlowLambda(this, 0), 7), Int.MAX_VALUE)

        val updateConsumer = RxAdapter(MessageFlowLambda(this, 1), 8)
        val emptyCallback = fd.b_2.d

        md.m_2(messageObservable, updateConsumer, emptyCallback)
            .a(hd.h_2(emptyCallback, RxAdapter(errorHandler, 9)))
    }
}

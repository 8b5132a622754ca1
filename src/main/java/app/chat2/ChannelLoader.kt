/*
 * A callable, invoked with Unit, that starts work for one channel and contact. Kind 0 loads the
 * channel, maps the response to a channel through MessageListMapper kind 3 on the view model's
 * scheduler, and sends errors to its error handler. Any other kind syncs the channel on that
 * scheduler.
 */
package app.chat2

import app.rx.RxAdapter

class ChannelLoader constructor(
    val channel: ChatViewModel,
    val channelId: String,
    val contactId: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument other than Unit makes this cast throw ClassCastException.
        p1 as Unit
        return when (kind) {
            0 -> {
                // load the channel, map the response and report errors
                val d = channel.channelsRepository.loadChannel(channelId, contactId)
                val mapper = RxAdapter(MessageListMapper(channel, 3), 28)
                val observed = nd.f_2(d, mapper, 1).d(channel.scheduler)
                nd.d_2(observed, RxAdapter(channel.errorHandler::handle, 29), 0)
            }
            else -> {
                val source = channel.channelsRepository.syncChannel(channelId, contactId)
                val scheduler = channel.scheduler
                fd.b_2.b(scheduler, "scheduler is null")
                val observed = id.f_2(0, source, scheduler)
                // MessageListMapper kind 5 falls to its error branch, so each value reaching it
                // must be a Throwable for the view model's error handler.
                id.h_2(observed, ConsumerAdapter(MessageListMapper(channel, 5), 0), fd.b_2.c)
            }
        }
    }
}

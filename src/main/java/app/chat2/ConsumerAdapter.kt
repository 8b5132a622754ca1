/*
 * Each adapter instance has one role, chosen by kind. The same kind number names different targets
 * in accept, apply and test, so a kind is only meaningful together with the interface the caller
 * uses.
 */
package app.chat2

import app.adapters.PositionFunction
import feature.error.ErrorViewModel
import app.refs.MethodReference
import app.tasks.ListAction
import app.viewer.ChatViewer

// Adapts the channel's function objects to the Rx consumer, function and predicate interfaces
class ConsumerAdapter constructor(val target: Any?, val kind: Int) :
    dd.c_2<Any?>, dd.e_2<Any?, Any?>, dd.f_2<Any?> {
    /**
     * Unlisted kinds, such as 1, 3 or 7, fall to MethodReference just as 12 does. A target of the
     * wrong type throws ClassCastException.
     */
    override fun accept(event: Any?) {
        when (kind) {
            0 -> (target as MessageListMapper).invoke(event)
            2 -> (target as ListAction).invoke(event)
            4 -> (target as ChannelUpdateFunction).invoke(event)
            5 -> (target as GroupMessageRenderer).invoke(event)
            6 -> (target as ChannelPredicate).invoke(event)
            8 -> (target as ChannelSyncFunction).invoke(event)
            9 -> (target as ErrorViewModel).handle(event as Throwable)
            10 -> (target as SingleChannelUpdater).invoke(event)
            11 -> (target as ChannelPredicate).invoke(event)
            12 -> (target as MethodReference).invoke(event)
            14 -> (target as ChatViewer).invoke(event)
            else -> (target as MethodReference).invoke(event)
        }
    }

    /**
     * Only kinds 1 and 3 have their own targets here. Every other kind expects a
     * ChannelSyncFunction and casts its result to Xc.k.
     */
    override fun apply(event: Any?): Any? =
        when (kind) {
            1 -> (target as ChannelLoader).invoke(event) as Xc.a_2
            3 -> (target as PositionFunction).invoke(event) as Int?
            else -> (target as ChannelSyncFunction).invoke(event) as Xc.k
        }

    /**
     * Ignores kind: the target must always be a ChannelPredicate that returns a Boolean.
     */
    override fun test(event: Any?): Boolean =
        (target as ChannelPredicate).invoke(event) as Boolean
}

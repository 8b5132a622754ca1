/*
 * Works as an int-selected function object. Modes 0 and 1 read an ExpandableImageButtonLayout2's
 * lastWidth or lastHeight. Modes 2 and 3 log a Throwable, and 4 accepts a Channel. Mode 5 compares
 * a Channel with ChannelRegistry.defaultChannel(). Mode 6 and every other mode extract a
 * dispatcher from a context element.
 */
package app.chat2

import logging.Logger3
import app.model2.Channel
import app.model2.ChannelRegistry
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class PreviewCallback(private val mode: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> (p1 as ExpandableImageButtonLayout2).lastWidth
            1 -> (p1 as ExpandableImageButtonLayout2).lastHeight
            2 -> {
                Logger3.log(p1 as Throwable)
                Unit
            }
            3 -> {
                Logger3.log(p1 as Throwable)
                Unit
            }
            4 -> {
                p1 as Channel
                Unit
            }
            5 -> (p1 as Channel) != ChannelRegistry.defaultChannel()
            // as? yields null when the element is not that dispatcher type, but a non-Element
            // argument still throws.
            6 -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
            else -> (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
        }
    }
}

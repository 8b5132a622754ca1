package chat

import timber.log.Timber

/**
 * The error callback of the chat menus' channel requests (mute and unmute): the failure is logged
 * and the menu stays as it was. [kind] is the R8-merged callback's kind; it does not change the call.
 */
class ChannelErrorHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Timber.e(error as? Throwable, "Channel request failed")
        return Unit
    }
}

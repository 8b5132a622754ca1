/*
 * Produces one of the activity's three states by caseIndex: 0 the chat state, 1 the list state,
 * otherwise the input state.
 */
package app.chat2

import kotlin.jvm.internal.Lambda

class ChatStateLambda(private val owner: ChannelChatActivity, private val caseIndex: Int) :
    Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> owner.createChatState()
        1 -> owner.createListState()
        else -> owner.createInputState()
    }
}

/*
 * A callable whose kind picks its job: kind 0 looks up one stored message by id in the owner's
 * channel, and every other kind schedules a delayed ListAction on the owner's message list view
 * and returns Unit.
 */
package app.chat2

import app.tasks.ListAction
import app.chat.ui.ViewUtils

class ChannelActionFunction constructor(
    val owner: ChannelPresenter,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // resolve the stored message for this channel
                val messageId = p1 as String
                val p = owner.messageDaoWrapper.loadMessage(owner.channelId, messageId)
                if (p is gd.b_2) p.a()
                else Jb.b_2(p, 7)
            }
            else -> {
                // scroll the message list to the given position after a short delay
                val parent = p1 as Int?
                val delay = ViewUtils.animationDuration(owner.channelActivity.getBinding().messageListView) / 4
                ViewUtils.postDelayed(
                    owner.channelActivity.getBinding().messageListView,
                    delay,
                    ListAction(20, owner, parent)
                )
                Unit
            }
        }
    }
}

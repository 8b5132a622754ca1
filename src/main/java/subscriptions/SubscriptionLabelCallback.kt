package subscriptions

import app.callbacks.LambdaDispatcher2

/**
 * Writes a page's subscriber line from its translated label: [count] subscribers and the label, through
 * the screen's own label body (kind 2: the page screen, LambdaDispatcher2 kind 11).
 */
class SubscriptionLabelCallback(val target: Any, val count: Int, val kind: Int) : (String) -> Unit {
    override fun invoke(label: String) {
        when (kind) {
            2 -> LambdaDispatcher2(11, target, count.toString()).invoke(label)
            else -> throw IllegalArgumentException("SubscriptionLabelCallback kind $kind")
        }
    }
}

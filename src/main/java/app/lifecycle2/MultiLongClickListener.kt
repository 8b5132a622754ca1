/*
 * Handles long clicks on channel message rows by closing the adapter's click lock and running the
 * action; only kind 0 is handled.
 */
package app.lifecycle2

import android.view.View
import androidx.lifecycle.Lifecycle
import app.chat2.ChannelMessageAdapter
import app.helpers.ResponseUtils

class MultiLongClickListener(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?): View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        return when (type) {
            0 -> {
                val adapter = first as ChannelMessageAdapter
                val action = second as () -> Any?
                val releaseOn = third as List<Lifecycle.Event>
                if (adapter.clickLock.flag.getAndSet(false)) {
                    val source = action()
                    if (source != null) {
                        // The action's result is observed under the adapter's lifecycleOwner, and
                        // a kind 0 ValueObserver turns the emitted owner into a ClickLockObserver.
                        ResponseUtils.observe(source, adapter.lifecycleOwner, ValueObserver(0, adapter, releaseOn))
                    } else {
                        adapter.unlockClicks()
                    }
                    true
                } else {
                    // While locked, the long click is left unconsumed.
                    false
                }
            }
            else -> throw IllegalArgumentException("MultiLongClickListener kind $type")
        }
    }
}

package app.callbacks

import app.lifecycle2.LifecycleListAdapter

/**
 * A row's click action on [adapter], picked by [kind]. Kind 22 is the share list's loading row:
 * it has no channel to open, so its tap only frees the list's click lock again.
 */
class AdapterCallback(private val adapter: LifecycleListAdapter<*, *>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        adapter.unlockClicks()
        return Unit
    }
}

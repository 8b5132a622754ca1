package app.paging

import app.callbacks.ObserverFunction
import app.evtafen.AllAppsFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * The all-apps screen's list update (kind 1): the loaded apps replace the ones its adapter shows; a
 * null list leaves them as they are.
 */
class FragmentLambda(private val fragment: AllAppsFragment, private val kind: Int) : ObserverFunction {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val apps = value as List<AppResponse>? ?: return Unit
        val adapter = fragment.adapter
        adapter.apps.clear()
        adapter.apps.addAll(apps)
        adapter.notifyDataSetChanged()
        return Unit
    }
}

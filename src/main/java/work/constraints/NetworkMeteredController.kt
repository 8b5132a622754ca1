/*
 * Gates work that needs a metered network: it applies only to specs whose network type is METERED,
 * and it reports ConstrainedState with limit 7 while the network is disconnected or unmetered.
 */
package work.constraints

import app.util3.ClientConnectionState
import app.work.NetworkState
import work.data.Logger
import work.data.NetworkType
import work.trackers.NetworkConstraintTracker

class NetworkMeteredController(tracker: NetworkConstraintTracker) :
    ConstraintController<NetworkState>(tracker) {
    override val schedulerLimit: Int = 7

    override fun isConstrained(value: NetworkState): Boolean =
        !value.isConnected || !value.isMetered

    override fun matchesConstraint(workSpec: ClientConnectionState): Boolean =
        workSpec.constraints.networkType === NetworkType.METERED

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}

/*
 * Gates work that needs a non-roaming network: it applies only to specs whose network type is
 * NOT_ROAMING, and it reports ConstrainedState with limit 7 while the network is disconnected or
 * roaming.
 */
package work.constraints

import app.util3.ClientConnectionState
import app.work.NetworkState
import work.data.Logger
import work.data.NetworkType
import work.trackers.NetworkConstraintTracker

class NetworkNotRoamingController(tracker: NetworkConstraintTracker) :
    ConstraintController<NetworkState>(tracker) {
    override val schedulerLimit: Int = 7

    override fun isConstrained(value: NetworkState): Boolean =
        !value.isConnected || !value.isNotRoaming

    override fun matchesConstraint(workSpec: ClientConnectionState): Boolean=
        workSpec.constraints.networkType === NetworkType.NOT_ROAMING

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}

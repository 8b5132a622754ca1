/*
 * Implements several constraint checks in one controller. A private type code, fixed by whichever
 * public constructor is used, decides both how matchesConstraint reads a work spec's constraints
 * and how isConstrained judges a tracker value. Boolean trackers cover charging, idle and
 * storage-not-low. A network tracker takes its type code from the caller.
 */
package work.constraints

import android.os.Build
import app.util3.ClientConnectionState
import app.work.NetworkState
import work.data.NetworkType
import work.tracker.ConstraintTracker
import work.trackers.BooleanConstraintTracker
import work.trackers.NetworkConstraintTracker

// One class serves several constraint kinds; [type] selects which one.
@Suppress("UNCHECKED_CAST")
class MultiConstraintController private constructor(
    tracker: ConstraintTracker<*>,
    private val type: Int,
    override val schedulerLimit: Int
) :
    ConstraintController<Any?>(tracker as ConstraintTracker<Any?>) {

    constructor(tracker: BooleanConstraintTracker) : this(tracker, DEVICE_CHARGING_STATE, 6) {}
    /**
     * The unused Byte and Char parameters only tell these overloads apart, choosing idle with
     * limit 5 or storage-not-low with limit 9.
     */
    constructor(tracker: BooleanConstraintTracker, b: Byte) : this(tracker, DEVICE_IDLE_STATE, 5) {}
    constructor(tracker: BooleanConstraintTracker, c: Char) : this(tracker, COMPOSITE_STATE, 9) {}
    /**
     * Only codes 2 and 3 make isConstrained read the value as a NetworkState; any other code casts
     * it to Boolean.
     */
    constructor(tracker: NetworkConstraintTracker, type: Int) : this(tracker, type, 7) {}

    override fun isConstrained(value: Any?): Boolean = when (type) {
        DEVICE_CHARGING_STATE -> {
            val isValid = (value as Boolean)
            !isValid
        }
        DEVICE_IDLE_STATE -> {
            val isValid = (value as Boolean)
            !isValid
        }
        CONNECTED_STATE -> {
            val state = (value as NetworkState)
            // A network that is connected but not validated still counts as constrained.
            !state.isConnected || !state.isValidated
        }
        NETWORK_UNMETERED_STATE -> {
            val state = (value as NetworkState)
            !state.isConnected || state.isMetered
        }
        else -> {
            val isValid = (value as Boolean)
            !isValid
        }
    }

    override fun matchesConstraint(workSpec: ClientConnectionState): Boolean =
        when (type) {
            DEVICE_CHARGING_STATE -> workSpec.constraints.requiresCharging
            DEVICE_IDLE_STATE -> workSpec.constraints.requiresDeviceIdle
            CONNECTED_STATE -> workSpec.constraints.networkType == NetworkType.CONNECTED
            NETWORK_UNMETERED_STATE -> {
                // TEMPORARILY_UNMETERED satisfies an unmetered requirement only from API 30 on;
                // below that only UNMETERED matches.
                val networkType: NetworkType = workSpec.constraints.networkType
                (networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 &&
                        networkType == NetworkType.TEMPORARILY_UNMETERED))
            }
            COMPOSITE_STATE -> {
                workSpec.constraints.requiresStorageNotLow
            }
            else -> {
                workSpec.constraints.requiresStorageNotLow
            }
        }

    companion object {
        private const val DEVICE_CHARGING_STATE = 0
        private const val DEVICE_IDLE_STATE = 1
        private const val CONNECTED_STATE = 2
        private const val NETWORK_UNMETERED_STATE = 3
        private const val COMPOSITE_STATE = 4
    }
}

package work.constraints

import app.util3.ClientConnectionState
import app.work.ConstrainedState
import app.work.ConstraintsState
import app.work.UnconstrainedState
import work.data.Constraints
import work.data.Logger
import work.tracker.ConstraintTracker
import work.trackers.TAG
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Base for controllers that follow one tracker. Subclasses decide which work specs need the
 * constraint and which tracker values leave it unmet.
 */
abstract class ConstraintController<T>(protected val tracker: ConstraintTracker<T>) : ConstraintChecker {
    /**
     * value carried by the [ConstrainedState] this controller reports
     */
    abstract val schedulerLimit: Int
    /**
     * returns true if the work spec requires the assigned constraint
     * @param workSpec The [ClientConnectionState] to read from
     */
    abstract override fun matchesConstraint(workSpec: ClientConnectionState): Boolean
    /**
     * returns true if the value leaves the assigned constraint unmet
     * @param value value from the tracker
     */
    abstract fun isConstrained(value: T): Boolean

    /**
     * True only when the spec needs this constraint and the tracker's current reading leaves it
     * unmet.
     */
    final override fun isCurrentlyConstrained(workSpec: ClientConnectionState): Boolean =
        matchesConstraint(workSpec) &&
                isConstrained(tracker.getInitialState())

    final override fun track(constraints: Constraints): Flow<ConstraintsState> = callbackFlow {
        val listener = ConstraintListener<T> { value ->
            channel.trySend(
                    if (isConstrained(value)) ConstrainedState(schedulerLimit)
                    else UnconstrainedState
            )
        }
        synchronized(tracker.lock) {
            // Tracking is started and the initial value emitted only when add reports a new
            // listener.
            if (tracker.listeners.add(listener)) {
                // The first listener refreshes the state before tracking starts, so it never
                // receives an old reading.
                if (tracker.listeners.size == 1) {
                    tracker.state = tracker.getInitialState()
                    Logger.get().debug(TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.state)
                    tracker.startTracking()
                }
                listener.onConstraintChanged(tracker.state) // emit initial state
            }
        }
        // Cancelling the flow detaches the listener.
        awaitClose {
            tracker.removeListener(listener)
        }
    }
}

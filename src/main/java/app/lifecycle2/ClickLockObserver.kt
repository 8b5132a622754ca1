/*
 * Reopens a shared click lock when a chosen lifecycle event reaches an owner. The instance
 * registers itself on construction. Each annotated callback feeds its event to handleEvent, which
 * sets the flag back to true and unregisters once the event is in releaseOn and the state has
 * moved.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ClickLockObserver(clickLock: BooleanFlag, owner: LifecycleOwner, releaseOn: List<Lifecycle.Event>): LifecycleObserver {
    @JvmField val clickLock = clickLock
    @JvmField val lifecycleOwner: LifecycleOwner = owner
    @JvmField val releaseOn: List<Lifecycle.Event> = releaseOn

    /**
     * Seeded with the state at construction, so events that addObserver replays while that state
     * still holds release nothing.
     */
    @JvmField var lastState: Lifecycle.State = owner.lifecycle.currentState

    init {
        owner.lifecycle.addObserver(this)
    }

    fun handleEvent(event: Lifecycle.Event) {
        lifecycleOwner.run {
            val state = lifecycle.currentState
            // Example: with releaseOn [ON_RESUME] and the owner STARTED, ON_RESUME arrives with
            // the state at RESUMED, so the lock opens and the observer detaches.
            if (state != lastState && releaseOn.contains(event)) {
                clickLock.flag.set(true)
                lifecycle.removeObserver(this@ClickLockObserver)
            }
            lastState = lifecycle.currentState
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny() {
        handleEvent(Lifecycle.Event.ON_ANY)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        handleEvent(Lifecycle.Event.ON_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handleEvent(Lifecycle.Event.ON_PAUSE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handleEvent(Lifecycle.Event.ON_RESUME)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handleEvent(Lifecycle.Event.ON_START)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handleEvent(Lifecycle.Event.ON_STOP)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeObserver() {
        handleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleOwner.lifecycle.removeObserver(this@ClickLockObserver)
    }
}

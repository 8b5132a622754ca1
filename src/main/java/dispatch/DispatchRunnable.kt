/*
 * Runs one action picked by the integer kind on target, first casting target to the type that
 * branch needs, so a mismatched pair throws ClassCastException when run. Branches range from
 * flag-guarded one-shot releases, a countdown under a lock and a compare-and-set launch, to camera
 * close or reopen steps, traced layout work, surface teardown and navigation. Any kind other than
 * 0 through 17 takes the last branch and treats target as MainActivity.
 */
package dispatch

import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.os.Trace
import android.view.MotionEvent
import app.tasks.Scheduler
import app.paging.PagedListBuilder
import app.ipc.IpcChannel
import app.ipc.RetryLoop
import app.comments.CameraController
import app.comments.CameraSession
import app.comments.CommentDetails
import app.comments.Callback
import app.comments.DatePickerListener
import app.comments.StringConcat
import app.recycler.touch.TouchDispatcher
import app.recycler.touch.TouchSession
import app.sync.CountdownGate
import camera.CameraAccessController
import camera.input.HoverTracker
import camera.input.SemanticsTracker
import touch.camera.CameraPreview
import list.ListState
import swipe.dismiss.DismissHandler
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import kotlinx.coroutines.launch

class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // A done block is skipped; otherwise its adapter slot is released when an adapter is
            // set, it leaves the owner's pendingBlocks, and only then is it marked done.
            0 -> (target as SendBlock).let { block ->
                if (!block.done) {
                    block.adapter?.releaseAt(block.position)
                    block.owner.pendingBlocks.remove(block)
                    block.done = true
                }
            }
            1 -> (target as EmitContinuation).emit(null)
            // Under gate.lock, a cancelled gate is ignored and each run takes one from count:
            // exactly zero opens the gate, below zero stores an IllegalStateException in failure
            // instead. Example: count 1 goes to 0 and opens; another run makes it -1 and records
            // the failure.
            2 -> (target as CountdownGate).let { gate ->
                synchronized(gate.lock) {
                    if (!gate.cancelled) {
                        gate.count -= 1
                        if (gate.count <= 0) {
                            if (gate.count < 0) {
                                val failure = IllegalStateException()
                                // Re-entering gate.lock does not block, since JVM monitors are
                                // reentrant.
                                synchronized(gate.lock) {
                                    gate.failure = failure
                                }
                            } else {
                                gate.open()
                            }
                        }
                    }
                }
            }
            3 -> (target as PagedListBuilder).setVisible(true)
            // dispatched is set before onDispatch, so later runs skip the callback even when the
            // first call throws.
            4 -> (target as TouchDispatcher).let { dispatcher ->
                if (!dispatcher.dispatched) {
                    dispatcher.dispatched = true
                    dispatcher.callback.onDispatch()
                }
            }
            5 -> (target as TouchSession).ended = true
            6 -> (target as IpcChannel).let { channel ->
                val hasCount = channel.count > 0
                // `hasCount` is checked before `compareAndSet`. A run with a zero count therefore
                // leaves the channel unstarted, and a later run can still launch the loop.
                if (hasCount && channel.started.compareAndSet(false, true)) {
                    // compareAndSet lets only one run flip started to true, so RetryLoop is
                    // launched once per channel.
                    channel.owner.scope().launch(channel.context, block = RetryLoop(channel))
                }
            }
            // Both pending flags are cleared before the state is read. Codes 4 and 1 pass
            // pendingQueue emptiness to ListState.check and finish the close; code 6 recovers when
            // errorCode is nonzero and otherwise closes with false; other codes are only logged.
            7 -> (target as CameraController).let { controller ->
                controller.pendingOpen = false
                controller.closePending = false
                controller.log("OpenCameraConfigAndClose is done, state: " + StringConcat.stateName(controller.state), null)
                when (StringConcat.stateCode(controller.state)) {
                    4, 1 -> {
                        ListState.check(null, controller.pendingQueue.isEmpty())
                        controller.finishClose()
                    }
                    6 -> if (controller.errorCode != 0) {
                        controller.log("OpenCameraConfigAndClose in error: " + CameraController.errorName(controller.errorCode), null)
                        controller.errorRecovery.recover()
                    } else {
                        controller.closeCamera(false)
                    }
                    else -> controller.log("OpenCameraConfigAndClose finished while in state: " + StringConcat.stateName(controller.state), null)
                }
            }
            8 -> (target as CameraDevice).close()
            9 -> (target as DismissHandler).let { handler ->
                if (!handler.dismissed) {
                    // A dismissed handler does nothing. The session must be a CameraSession, its
                    // controller state is checked against 7 or 6, and a ready session reopens the
                    // camera while any other closes it, both with true.
                    val session = handler.session as CameraSession
                    ListState.check(null, session.controller.state == 7 || session.controller.state == 6)
                    if (session.isReady()) {
                        session.controller.reopenCamera(true)
                    } else {
                        session.controller.closeCamera(true)
                    }
                }
            }
            10 -> (target as DatePickerListener).dialogHolder.dismiss()
            11 -> (target as Scheduler).clear()
            12 -> (target as CommentDetails).let { details ->
                synchronized(details.lock) {
                    // Runs under details.lock only when pending is non-empty; the finally clears
                    // pending even if flush throws, so that batch is dropped while the exception
                    // propagates.
                    if (details.pending.isNotEmpty()) {
                        try {
                            details.flush(details.pending)
                        } finally {
                            details.pending.clear()
                        }
                    }
                }
            }
            13 -> {
                // Callbacks are notified in insertion order, each passed itself; changing the set
                // from inside onChanged can make iteration throw ConcurrentModificationException.
                val callbacks = target as LinkedHashSet<Callback<*>>
                for (callback in callbacks) {
                    callback.onChanged(callback)
                }
            }
            14 -> (target as CameraAccessController).listener.onCameraAccessPrioritiesChanged()
            // hoverExitPending is cleared first, so it stays cleared even if the checks fail.
            // lastHoverEvent must be non-null and an ACTION_HOVER_EXIT, or NullPointerException or
            // IllegalStateException is thrown before dispatch.
            15 -> (target as HoverTracker).let { tracker ->
                tracker.hoverExitPending = false
                val event = tracker.lastHoverEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                tracker.dispatchHoverExit(event)
            }
            // Layout is measured before semantics are checked, each in a trace section whose
            // finally keeps begin and end paired on failure; hasPendingChanges is cleared only
            // after both return.
            16 -> (target as SemanticsTracker).let { tracker ->
                Trace.beginSection("measureAndLayout")
                try {
                    tracker.measureOwner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")
                try {
                    tracker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                tracker.hasPendingChanges = false
            }
            // Listeners get onSurfaceChanged(null) only if a surface exists, and before release;
            // nulling both fields afterwards leaves a second run nothing to release.
            17 -> (target as CameraPreview).let { preview ->
                val surface = preview.surface
                if (surface != null) {
                    val listeners = preview.callbacks
                    for (callback in listeners) {
                        callback.listener.onSurfaceChanged(null)
                    }
                }
                preview.surfaceTexture?.release()
                surface?.release()
                preview.surfaceTexture = null
                preview.surface = null
            }
            else -> (target as MainActivity).let { activity ->
                val version = MainActivity.CURRENT_VERSION
                // Fully logged-in users are sent to AcceptTermsActivity through the navigator;
                // others are routed by rootDetector.routeFromPayload.
                if (activity.sharedPrefsStorage.isFullyLoggedIn()) {
                    activity.navigator().let { it.startActivity(Intent(it.activity, AcceptTermsActivity::class.java)) }
                } else {
                    activity.rootDetector.routeFromPayload()
                }
            }
        }
    }
}

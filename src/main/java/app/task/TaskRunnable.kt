/*
 * Packs many unrelated small jobs into one Runnable: the integer kind chosen at construction
 * selects a branch in run, and target carries the object that branch casts and acts on. Most
 * branches make one call and return, but kind 0 reposts itself on the view every animation frame,
 * and kind 11 loops forever on a reference queue. Kinds 10 and 22 hand off to drainQueue and
 * runNextTask, which keep pulling work from a shared queue or pool under that object's lock. Other
 * code reads the same state under the same monitors, so changes must keep the locking as it is.
 */
package app.task

import android.os.Bundle
import android.os.Handler
import android.os.Messenger
import android.os.SystemClock
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.adapter.RefreshingAdapter
import app.analytics.dispatch.ActivityHandler
import app.analytics.dispatch.AppContext
import app.analytics.dispatch.AppSettingsSerializer
import app.analytics.dispatch.AudioProgressJob
import app.analytics.dispatch.CommentHolder
import app.analytics.dispatch.ContactSummary
import app.analytics.dispatch.ContextHolder
import app.analytics.dispatch.DataStore
import app.analytics.dispatch.EventDispatcher
import app.analytics.dispatch.FolderMapBlock
import app.analytics.dispatch.LifecycleHandler
import app.analytics.dispatch.PauseTimeoutTask
import app.analytics.dispatch.SessionTrigger
import app.api.AppComponent
import app.api.AppRepository2
import app.binding.ViewDataBinding
import app.binding.WeakListener
import app.common.ChannelRepository
import app.common.RefHolder
import app.completion.FileUploader
import app.completion.PauseState
import app.dispatch4.CancellableFuture
import app.dispatch4.DeferrableLogger
import app.executor.PendingCallback
import app.executor.SequenceHolder
import app.feature.ConnectionInfo
import app.fragment.DismissibleDialog
import app.fragment.HostedFragment
import app.fragment.KudosViewModel
import app.ids.IdHolder
import app.input.InputWatcher
import app.iter.ViewState
import app.lifecycle3.ForegroundTracker
import app.links.LinkClickHandler
import app.logging.TaskLogs
import app.media.ArticleFragment
import app.media.CallbackHolder
import app.menu.MenuBuilderCompat
import app.model.NamedItem
import app.text.OutputResult
import app.parcel.Preconditions
import app.power.IncludedLayouts
import app.refs.ReadInput
import app.analytics.dispatch.SessionFlags
import app.state.ChatAction
import app.text.CommentItem
import app.view.ViewHelpers
import com.bumptech.glide.RequestManager
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import java.lang.ref.ReferenceQueue
import java.util.WeakHashMap
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several small tasks on [target]; [kind] selects which one.
 */
class TaskRunnable(
    var target: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Builds a kind 1 task, which later calls notifyReady on the block's owner.
     */
    constructor(target: FolderMapBlock, flag: Boolean) : this(target, 1)
    /**
     * Builds a kind 3 task, which wires up and resumes the holder's components.
     */
    constructor(target: ContextHolder, summary: ContactSummary) : this(target, 3)
    /**
     * Kind 15 with no target, so target must be assigned before run, because that branch casts it
     * to CallbackHolder.
     */
    constructor() : this(null, 15)

    /**
     * Picks the branch by kind and casts target to the type that branch expects; a target of the
     * wrong type throws ClassCastException. Any kind outside 0 to 28 falls through to the else
     * branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val host = target as AboutScreenBindingBase
                val view = host.view
                val state = host.scrollState
                // An inactive host stops the loop here: returning without reposting ends the frame
                // chain.
                if (!host.active) return
                // The first frame after a start resets the timing state, so the later delta math
                // measures from now.
                if (host.pending) {
                    host.pending = false
                    val now = AnimationUtils.currentAnimationTimeMillis()
                    state.startTime = now
                    state.lastTime = -1L
                    state.lastDelta = now
                    state.factor = 0.5f
                }
                val deadline = state.lastTime
                // Because && binds tighter than ||, the run stops either when a positive lastTime
                // plus duration has passed or when the host is no longer running.
                if (deadline > 0 &&
                    AnimationUtils.currentAnimationTimeMillis() > deadline + state.duration ||
                    !host.isRunning()
                ) {
                    host.active = false
                    return
                }
                // Sends a single ACTION_CANCEL (action 3) to the view so that a touch gesture
                // already in progress does not fight the programmatic scroll; the event is
                // recycled right after use.
                if (host.cancelPending) {
                    host.cancelPending = false
                    val dt = SystemClock.uptimeMillis()
                    val cancel = MotionEvent.obtain(dt, dt, 3, 0f, 0f, 0)
                    view.onTouchEvent(cancel)
                    cancel.recycle()
                }
                val delta = state.lastDelta
                // lastDelta is set to the current time when the pending flag is handled, so zero
                // here means the start-up step never ran.
                if (delta == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val now = AnimationUtils.currentAnimationTimeMillis()
                val smooth = state.interpolate(now)
                // elapsed is the time since the previous frame, and storing now in lastDelta makes
                // the next frame measure only its own gap.
                val elapsed = now - state.lastDelta
                state.lastDelta = now
                // 4s(1 - s) is 0 at s = 0 or 1 and peaks at 1 when s = 0.5. For example, elapsed
                // 16 ms, smooth 0.5 and scale 10 give 16 * (2 - 1) * 10 = 160 pixels.
                val scroll = (elapsed * (smooth * 4.0f + -4.0f * smooth * smooth) * state.scale).toInt()
                host.list.scrollListBy(scroll)
                val animators: WeakHashMap<*, *> = ViewHelpers.animatorMap
                // Reposting on the next animation frame is what keeps the scroll going, and the
                // early returns above are the only exits.
                view.postOnAnimation(this)
            }

            1 -> {
                val holder = target as FolderMapBlock
                holder.owner.notifyReady()
            }

            2 -> {
                // Reads the pause and activity times from the timeout task before the activity
                // handler is told to move on.
                val timeout = target as PauseTimeoutTask
                val tracker = timeout.tracker
                val firstResume = timeout.pausedAt
                val startedAt = timeout.activityTime
                val activity = tracker.target as ActivityHandler
                activity.onForeground()
                val handler = tracker.target as ActivityHandler
                val timer = handler.timer
                val app = handler.context as AppContext
                val logs = app.appLogs
                AppContext.checkLogs(logs)
                logs.info.log("Application going to the background")
                val flags = app.flags
                AppContext.checkFlags(flags)
                // Marks the session active in the app flags before the timer and event work below.
                flags.sessionActive.set(true)
                val payload = Bundle()
                // The session timer is reset and stopped only when the config is not locked. The
                // event is logged either way, with an empty bundle.
                if (!app.config.isLocked()) {
                    (timer.target as SessionTrigger).reset()
                    timer.stop(startedAt, false, false)
                }
                val dispatcher = app.dispatcher
                AppContext.checkDispatcher(dispatcher)
                dispatcher.logEvent(firstResume, payload, "auto", "_ab")
            }

            3 -> {
                // Each component below is built, gets onCreate, and only then is stored on the
                // host, so no half-built component is ever reachable from it.
                val host = target as ContextHolder
                host.component().onForeground()

                host.receiver = CommentHolder(host)

                val dataStore = DataStore(host)
                dataStore.onCreate()
                host.context = dataStore

                val stopwatch = host.stopwatch()
                val config = host.config
                Preconditions.checkNotNull(config)
                stopwatch.config = config

                val audio = AudioProgressJob(host).also { it.onCreate() }
                host.audio = audio

                val serializer = AppSettingsSerializer(host).also { it.onCreate() }
                host.commentsSerializer = serializer

                val eventDispatcher = EventDispatcher(host, 1).also { it.onCreate() }
                host.dispatcher = eventDispatcher

                val lifecycleHandler = LifecycleHandler(host).also { it.onCreate() }
                host.activity = lifecycleHandler

                host.timer = FolderMapBlock(host)

                // A mismatch between pending and expected counts only logs a warning, and start-up
                // still continues.
                if (host.pendingCount != host.expectedCount) {
                    host.logs().alerts.warn(
                        host.pendingCount,
                        "Not all upload components initialized",
                        host.expectedCount,
                    )
                }

                // Marks the host pending before the store is resumed.
                host.pending = true

                host.component().onForeground()
                val ctx = host.context
                ContextHolder.checkStore(ctx)
                ctx.onResume()

                // A zero count means nothing has been stored yet, so the current wall-clock time
                // is written as the first value.
                if (host.audio.flags.count() == 0L) {
                    val flags = host.audio.flags
                    host.clock()
                    flags.store(System.currentTimeMillis())
                }
                host.notifyReady()
            }

            4 -> {
                val holder = target as ViewState
                holder.update(0)
            }

            5 -> {
                val host = target as OutputResult
                val activity = host.target as OssLicensesActivity
                // Scrolls so that the line holding the offset sits at the top: the offset maps to
                // a line, and that line to its top y in pixels.
                val line = activity.text.layout.getLineForOffset(activity.offset)
                val y = activity.text.layout.getLineTop(line)
                activity.scroll.scrollTo(0, y)
            }

            6 -> {
                // Clears the rebind flag while holding this runnable's monitor, so a new rebind
                // can be scheduled even while this one is still working.
                synchronized(this@TaskRunnable) {
                    (target as ViewDataBinding).mPendingRebind = false
                }
                // Drains the reference queue without blocking. Every weak listener whose referent
                // was collected is unregistered, and poll returning null ends the loop.
                while (true) {
                    val entry = ViewDataBinding.REFERENCE_QUEUE.poll() ?: break
                    if (entry is WeakListener) {
                        entry.unregister()
                    }
                }
                val binding = target as ViewDataBinding
                // A detached root cannot bind yet, so the attach listener is added to run the
                // bindings later. Removing it first keeps a single registration when this runs
                // more than once.
                if (!binding.mRoot.isAttachedToWindow) {
                    val listener = ViewDataBinding.ROOT_REATTACHED_LISTENER
                    binding.mRoot.removeOnAttachStateChangeListener(listener)
                    binding.mRoot.addOnAttachStateChangeListener(listener)
                } else {
                    binding.executePendingBindings()
                }
            }

            7 -> {
                val layouts = target as IncludedLayouts
                // The lock's hold state is checked, released and checked again under its lock, so
                // no other thread changes it in between.
                synchronized(layouts.lock) {
                    if (!layouts.isHeld()) return
                    Log.e("WakeLock", "${layouts.timeout} " + "** IS FORCE-RELEASED ON TIMEOUT **")
                    layouts.release()
                    // Still held after one release means more than one acquisition was
                    // outstanding; state 1 and onTimeout then hand the rest to the holder.
                    if (layouts.isHeld()) {
                        layouts.state = 1
                        layouts.onTimeout()
                    }
                }
            }

            8 -> {
                val holder = target as PauseState
                // Cancels the upload under the holder's lock, so the cancel does not overlap other
                // code that takes that lock.
                synchronized(holder.lock) {
                    (holder.source as FileUploader).cancel()
                }
            }

            9 -> {
                val holder = target as CallbackHolder
                // getAndSet(null) lets only the first caller that sees a non-null handle remove
                // the callback, so racing runs remove it at most once.
                if ((holder.action as PendingCallback).handle.getAndSet(null) != null) {
                    (holder.view as Handler).removeCallbacks(holder.action as PendingCallback)
                }
            }

            10 -> {
                try {
                    // An Error escaping the drain would leave the holder in state 4 and block
                    // later drains. Setting state 1 under the queue lock before rethrowing
                    // prevents that.
                    drainQueue()
                } catch (error: Error) {
                    synchronized((target as SequenceHolder).queue) {
                        (target as SequenceHolder).state = 1
                    }
                    throw error
                }
            }

            11 -> {
                val repo = target as ChannelRepository
                // Blocks on the reference queue for each cleared reference and hands it to the
                // repository. The loop has no exit, so this task occupies its thread for good.
                while (true) {
                    try {
                        repo.handle((repo.queue as ReferenceQueue<*>).remove() as ReadInput)
                    } catch (interrupted: InterruptedException) {
                        // Sets the interrupt flag again after catching the exception, instead of
                        // swallowing it.
                        Thread.currentThread().interrupt()
                    }
                }
            }

            12 -> {
                val action = target as CancellableFuture
                action.cancel(true)
            }

            13 -> {
                val holder = target as ChatAction
                // Drops both references so the holder no longer keeps those objects reachable.
                holder.first = null
                holder.second = null
            }

            14 -> {
                val tracker = target as ForegroundTracker
                val host = tracker.host
                // Runs only when the app was resumed and is now in the background. Clearing
                // resumed makes a second run do nothing until it is set again.
                if (tracker.resumed && tracker.inBackground) {
                    tracker.resumed = false
                    try {
                        val elapsed = System.currentTimeMillis() - ForegroundTracker.launchTime
                        val window = tracker.listener
                        // Sessions are recorded only if their length falls in the half-open range
                        // [min, max) and the host is enabled.
                        if (elapsed.toDouble() >= window.min &&
                            elapsed.toDouble() < window.max &&
                            host.enabled
                        ) {
                            // Rounds to tenths of a second: 12345 ms gives 12.345 * 10 = 123.45,
                            // which rounds to 123, or 12.3 s.
                            val seconds = Math.round(elapsed.toDouble() / 1000.0 * 10.0) / 10.0
                            JSONObject().also { payload ->
                                payload.put("\$ae_session_length", seconds)
                                host.counter.add("\$ae_total_app_sessions", 1.0)
                                host.counter.add("\$ae_total_app_session_length", seconds)
                                host.track("\$ae_session", payload, true)
                            }
                        }
                    } catch (exc: JSONException) {
                        exc.printStackTrace()
                    }
                    // The flush happens even when no session was recorded, as long as the sender's
                    // flag is set.
                    if (host.sender.bitmapMonitor) {
                        host.flush()
                    }
                }
            }

            15 -> {
                val host = target as CallbackHolder
                val outer = host.action as LinkClickHandler
                // The handler is marked pressed before haptic feedback and its own onClick run.
                outer.pressed = true
                val view = host.view as TextView
                view.performHapticFeedback(0)
                outer.onClick(view)
                val span = RefHolder.of(view, host.span as ClickableSpan)
                val longPress = outer.callback
                // Without a callback the span's own click runs. With one, the press becomes a long
                // click on the callback's view.
                if (longPress == null) {
                    (span.span as ClickableSpan).onClick(view)
                } else {
                    (longPress.view as MaterialTextView).performLongClick()
                }
            }

            16 -> {
                val holder = target as SessionFlags
                // Clears the flag first so the holder can schedule again from handle.
                holder.flag = false
                val behavior = holder.behavior as BottomSheetBehavior<*>
                val runner = behavior.viewDragHelper
                // While the drag helper is still settling, handle is called again with the same
                // target value. Once settling ends and the sheet is still in state 2 (settling),
                // the target state is applied directly.
                if (runner != null && runner.continueSettling()) {
                    holder.handle(holder.value)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(holder.value)
                }
            }

            17 -> {
                val fragment = target as DismissibleDialog
                // Passes the fragment's dialog to its dismiss listener.
                fragment.dismissListener.onDismiss(fragment.dialog)
            }

            18 -> {
                val manager = target as HostedFragment
                // requireHost is called only while something is pending.
                if (manager.pending != null) {
                    manager.requireHost()
                }
            }

            19 -> {
                val vm = target as KudosViewModel
                vm.load(true)
            }

            20 -> {
                val exc = target as Throwable
                // Wraps the throwable so it is rethrown unchecked on whichever thread runs this
                // task.
                throw RuntimeException(exc)
            }

            21 -> {
                val adapter = target as RefreshingAdapter
                // The flag is cleared before refresh, so a refresh can set it again.
                adapter.flag = false
                adapter.refresh()
            }

            22 -> {
                runNextTask()
            }

            23 -> {
                val watcher = target as InputWatcher
                // Detaches the watcher from its own view, so it gets no more text changes.
                watcher.view.removeTextChangedListener(watcher)
            }

            24 -> {
                val request = target as RequestManager
                // Registers the request manager on its own lifecycle, so it receives lifecycle
                // callbacks from then on.
                request.lifecycle.addListener(request)
            }

            25 -> {
                val host = target as CommentItem
                val callback = host.callback
                val menu = host.menu()
                // Only a MenuBuilderCompat can pause dispatch. Pausing it keeps the menu from
                // reporting each change while it is rebuilt.
                val derived = menu as? MenuBuilderCompat
                derived?.stopDispatching()
                try {
                    menu.clear()
                    // Both the create and prepare steps must return true. If either fails, the
                    // menu is cleared so that no half-built menu remains.
                    val handled = callback.onCreatePanelMenu(0, menu) &&
                            callback.onPreparePanel(0, null, menu)
                    if (!handled) menu.clear()
                } finally {
                    // Dispatch restarts in finally, so it resumes even if a callback throws.
                    derived?.startDispatching()
                }
            }

            26 -> {
                val holder = target as ArticleFragment
                val lists = holder.host.lists
                val connection = holder.connection
                // Removes the binder of the connection's Messenger from the host's lists.
                lists.remove((connection.component as Messenger).binder)
            }

            27 -> {
                val component = target as AppComponent
                component.flush()
            }

            28 -> {
                val holder = target as IdHolder
                val component = holder.component as AppComponent
                val logger = component.logger
                // Logs the logger's own class name along with the sign-out disconnect message.
                logger.log(logger.javaClass.name + " disconnecting because it was signed out.")
            }

            else -> {
                (target as AppRepository2).reporter.report(ConnectionInfo(4))
            }
        }
    }

    /**
     * Runs queued runnables one after another until the queue is empty,
     * restoring the thread's interrupt flag afterwards.
     */
    fun drainQueue() {
        // iterations makes the claim of the queue happen only on the first pass, and interrupted
        // collects any interrupts seen between runnables.
        var iterations = 0
        var interrupted = false
        try {
            while (true) {
                val next: Runnable? = synchronized((target as SequenceHolder).queue) {
                    if (iterations == 0) {
                        val current = target as SequenceHolder
                        // State 4 means another call is already draining, so this one gets null
                        // and leaves. Otherwise it increments the count and claims the queue by
                        // setting state 4.
                        if (current.state == 4) return@synchronized null
                        current.count++
                        current.state = 4
                        iterations = 1
                    }
                    // An empty queue puts the state back to 1 inside the same lock, so work added
                    // after this point starts a new drain.
                    val polled = (target as SequenceHolder).queue.poll() as Runnable?
                    if (polled == null) {
                        (target as SequenceHolder).state = 1
                    }
                    polled
                }
                if (next == null) break
                // Thread.interrupted clears the flag, so each runnable starts without an interrupt
                // it did not cause. The interrupt is remembered and set again when the drain ends.
                interrupted = interrupted or Thread.interrupted()
                try {
                    next.run()
                } catch (error: RuntimeException) {
                    DeferrableLogger.error(
                        "SequentialExecutor",
                        "Exception while executing runnable $next",
                        error,
                    )
                }
            }
        } catch (failure: Throwable) {
            // Restores the interrupt flag before rethrowing, as the normal exit does below.
            if (interrupted) Thread.currentThread().interrupt()
            throw failure
        }
        if (interrupted) Thread.currentThread().interrupt()
    }

    private fun runNextTask() {
        val pool = target as NamedItem
        // Increments the pool count and takes the first entry under the pool lock. If there is no
        // entry, nothing runs.
        var entry = synchronized(pool) {
            ++pool.count
            pool.priority()
        } ?: return
        val worker = Thread.currentThread()
        val originalName = worker.name
        try {
            while (true) {
                // The worker thread is renamed to each entry's label while it runs, and the
                // original name is restored on every exit.
                worker.name = entry.label
                val currentLog = (target as NamedItem).logger
                val parent = entry.parent!!
                // Timing and start, finish or failure messages are produced only when FINE logging
                // is on. Otherwise startedAt stays at -1 and is never read.
                val trace = currentLog.isLoggable(Level.FINE)
                val startedAt: Long
                if (trace) {
                    parent.owner.backend
                    startedAt = System.nanoTime()
                    TaskLogs.log(currentLog, entry, parent, "starting")
                } else {
                    startedAt = -1L
                }
                // The Long returned by run is handed to finish with success true.
                val tags: Long = try {
                    entry.run()
                } catch (failure: Throwable) {
                    if (trace) {
                        parent.owner.backend
                        TaskLogs.log(
                            currentLog,
                            entry,
                            parent,
                            "failed a run in " + TaskLogs.formatDuration(System.nanoTime() - startedAt),
                        )
                    }
                    throw failure
                }
                if (trace) {
                    parent.owner.backend
                    TaskLogs.log(
                        currentLog,
                        entry,
                        parent,
                        "finished run in " + TaskLogs.formatDuration(System.nanoTime() - startedAt),
                    )
                }
                // Finishing the entry and choosing the next one happen in one locked step, so no
                // other thread sees the pool between them.
                val next = synchronized(pool) {
                    NamedItem.finish(pool, entry, tags, true)
                    pool.priority()
                }
                if (next == null) {
                    worker.name = originalName
                    return
                }
                entry = next
            }
        } catch (failure: Throwable) {
            try {
                // A failed entry is finished with -1 and success false, and then the failure is
                // rethrown.
                synchronized(pool) { NamedItem.finish(pool, entry, -1L, false) }
                throw failure
            } finally {
                worker.name = originalName
            }
        }
    }
}

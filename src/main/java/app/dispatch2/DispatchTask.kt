/*
 * Packs many unrelated deferred actions into one Runnable. The integer kind picks a branch of
 * run(), and the three untyped slots first, second and third carry that branch's arguments, which
 * the branch casts back to the types it expects. Nothing happens until something calls run(), for
 * example an executor or a future listener. The arguments are fixed at construction and read once,
 * and a slot whose type does not match the kind fails with ClassCastException at run time. The
 * secondary constructors fill in the kind and slot order for kinds 3, 19, 22, 26 and 29.
 */
package app.dispatch2

import D9.V_2
import D9.s1_2
import E.c0
import G.G0_2
import G.H0_2
import G.R0_2
import G.W_2
import G.i0_2
import G.o0_2
import Ia.q_2
import M2.r_2
import Mh.o_2
import P.n_2
import R2.h0_2
import Y.A_2
import Y.C_2
import Y.I_2
import Y.O_2
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.camera.video.internal.encoder.EncodeException
import androidx.lifecycle.M_2
import androidx.lifecycle.S_2
import app.deeplink.ScopedFragment
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.google.android.gms.internal.measurement.f1_2
import f0.l
import f0.t_2
import f0.v_2
import f0.x_2
import j4.N_2
import j4.a1_2
import j4.b1_2
import j4.e1_2
import j4.m_2
import j4.s_2
import k5.u_2
import va.F_2
import va.p_2
import va.z_2
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind selects the branch; any kind outside 0 to 28 runs the final else branch, which is where the
 * kind-29 constructor leads.
 */
class DispatchTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {
    /**
     * Each branch does its own work and falls out of the when; a branch that says return ends
     * run() at once.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // MutableList.remove uses equals and drops only the first matching entry; a null
                // request removes a null entry if one is present.
                val holder = first as StateHolder
                val listener = second as AttachmentAdapter?
                val request = third as z_2?
                Log.d("RequestMonitor", "RequestListener " + listener + " done " + holder)
                (holder.pendingRequests as MutableList<Any?>).remove(request)
            }
            // Observer swap: j is called with the old observer only when it is non-null, while f
            // always gets the new one, even null.
            1 -> {
                val holder = first as u_2
                val oldObserver = second as i0_2?
                val newObserver = third as i0_2?
                val liveData: M_2 = holder.i as S_2
                oldObserver?.let { liveData.j(it) }
                liveData.f(newObserver)
            }
            2 -> {
                val section = first as q_2
                val key = second as String?
                val value = third as String?
                val base = section.g
                try {
                    (base.d.I as V_2).A(key, value)
                } catch (e: IllegalArgumentException) {
                    // With a null context there is no flag to test, so the exception is always
                    // logged and swallowed.
                    val context = base.a
                    // Debuggable builds rethrow instead of ignoring the bad key
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            // Handles a non-fatal throwable with an empty attribute map; the whole step is skipped
            // when base.n exists and its flag e is already set.
            3 -> {
                val section = first as q_2
                val throwable = second as Throwable?
                val map = Collections.EMPTY_MAP
                val base = section.g
                val crashingThread = Thread.currentThread()
                val timestamp = System.currentTimeMillis()
                val invocation = base.n
                if (invocation == null || !invocation.e.get()) {
                    // Integer division drops the milliseconds, e.g. 12345 ms becomes 12 s.
                    val timestampSeconds = timestamp / 1000L
                    val sessionId = base.e()
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val event = Ka.c_2(sessionId, map, timestampSeconds)
                        val reporter = base.m
                        val message = "Persisting non-fatal event for session " + sessionId
                        // Priority 2 is Log.VERBOSE, so this message is only written when verbose
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        reporter.w(throwable, crashingThread, "error", event, false)
                    }
                }
            }
            // A null config is turned into a RuntimeException so the single catch below treats it
            // like any other failure.
            4 -> {
                val contact = first as s1_2
                val downloadedFont = second as c5.s_2
                val executor = third as ThreadPoolExecutor
                try {
                    val config = b5.M_2.j(contact.e)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.b as r_2
                    // The executor is assigned while holding the lock on I, so code that
                    // synchronizes on the same object sees the new value.
                    synchronized(metadataLoader.I) {
                        metadataLoader.L = executor
                    }
                    (config.b as M2.j_2).a(M2.m_2(downloadedFont, executor))
                } catch (e: Throwable) {
                    downloadedFont.q(e)
                    executor.shutdown()
                }
            }
            // When i.g() on the activity is true, the callback gets an IOException with message
            // Canceled through i instead of the response through n.
            5 -> {
                val section = first as k5.l
                val callback = second as Mh.h_2
                val response = third as Mh.S_2?
                val activity = section.D as o_2
                if (activity.i.g()) {
                    callback.i(activity, IOException("Canceled"))
                } else {
                    callback.n(activity, response)
                }
            }
            // Passes the throwable through the same i path that kind 5 uses for the cancelled
            // case.
            6 -> {
                val section = first as k5.l
                val callback = second as Mh.h_2
                val throwable = third as Throwable?
                callback.i(section.D as o_2, throwable)
            }
            // Runs exactly one of the two runnables, on the calling thread, chosen by flag Y; kind
            // 9 does the same with flag L.
            7 -> {
                val config = first as P.e_2
                val consumer = second as Runnable
                val runnable = third as Runnable
                if (config.Y) {
                    consumer.run()
                } else {
                    runnable.run()
                }
            }
            8 -> {
                val feedType = first as k4.F_2
                val textureView = second as n_2?
                val entry = third as Map.Entry<*, *>?
                feedType.s(textureView, entry)
            }
            9 -> {
                val config = first as Q.e_2
                val consumer = second as Runnable
                val runnable = third as Runnable
                if (config.L) {
                    consumer.run()
                } else {
                    runnable.run()
                }
            }
            // endViewTransition runs first, ending the group's hold on the child, and only then is
            // c notified with the section.
            10 -> {
                val group = first as ViewGroup
                val child = second as View?
                val section = third as R2.f_2
                group.endViewTransition(child)
                (section.c.e as h0_2).c(section)
            }
            // The old w gets d() only when it is non-null and its a() is false; after that, w and
            // x_3 take the new values and h receives them with true.
            11 -> {
                val config = first as C_2
                val request = second as c0?
                val extra = third as R0_2?
                val current = config.w
                if (current != null && !current.a()) {
                    config.w.d()
                }
                config.w = request
                config.x_3 = extra
                config.h(request, extra, true)
            }
            12 -> {
                val listener = first as A_2
                val request = second as c0
                val extra = third as R0_2?
                val activity = listener.g as C_2
                // A serviced request, or one the current session was already configured with, is left alone
                val ignore = if (request.a()) {
                    true
                } else {
                    val state = activity.X
                    // The index from n picks the rule. 0, 2 and 4 never ignore. 1 and 3 ignore
                    // only when S is this very request by identity, not equals. Any other index
                    // throws.
                    when (x.u_2.n(state.D)) {
                        0, 2, 4 -> false
                        1, 3 -> (state.S as c0?) === request
                        else -> throw IllegalStateException(
                            "State " + P2.a_2.y(state.D) + " is not handled"
                        )
                    }
                }
                if (ignore) {
                    va.q_2.Q(
                        "Recorder",
                        "Ignore the SurfaceRequest " + request + " isServiced: " + request.a() + " VideoEncoderSession: " +
                            activity.X + " has been configured with a persistent in-progress recording."
                    )
                    return
                }
                val executor = activity.d
                // A fresh session is built each time and is stored in X below whether or not
                // configuring it succeeds.
                val session = P.g_2(activity.e, executor, activity.c)
                val encoderFactory = C_2.l(activity.B) as Y.d_2
                val outputOptions = activity.s
                val future: z_2
                // A new session is expected at index 0; otherwise the error goes to K.m_2 and no
                // configuration starts.
                if (x.u_2.n(session.D) != 0) {
                    val error = IllegalStateException("configure() shouldn't be called in " + P2.a_2.y(session.D))
                    future = K.m_2(error, 1)
                } else {
                    // D and S are set before the three tasks are created, so anything those tasks
                    // read from the session already shows the new state and request.
                    session.D = 2
                    session.S = request
                    va.q_2.p("VideoEncoderSession", "Create VideoEncoderSession: " + session)
                    session.Z = com.bumptech.glide.c_2.m(Y.N_2(session, 0))
                    session.p0_3 = com.bumptech.glide.c_2.m(Y.N_2(session, 1))
                    val configured = com.bumptech.glide.c_2.m(O_2(session, request, extra, outputOptions, encoderFactory, 0))
                    K.k.a(configured, Uf.o_2(session, 5), session.K as Executor)
                    future = K.k.f(configured)
                }
                activity.X = session
                // Completion of the future, failed or not, is handled by a k5.l built from 12, the
                // listener and the new session, run on executor d.
                K.k.a(future, k5.l(12, listener, session, false), executor)
            }
            // U.e_2.r receives the main-thread message together with I.q_2.x(). The flag is set
            // before the callback is removed from both the list in b.f and e.
            13 -> {
                val cancelled = first as AtomicBoolean
                val holder: G0_2 = second as H0_2
                val callback = third as I_2?
                U.e_2.r("Surface update cancellation should only occur on main thread.", I.q_2.x())
                cancelled.set(true)
                (holder.b.f as ArrayList<Any?>).remove(callback)
                holder.e.remove(callback)
            }
            // activeFragment is assigned first, so hideHomeContent is called on the new fragment
            // read back from the activity; the old fragment only has its scope detached.
            14 -> {
                val activity = first as HomeActivity
                val fragment = second as ScopedFragment
                val oldFragment = third as ScopedFragment
                activity.activeFragment = fragment
                oldFragment.detachScope()
                activity.activeFragment.hideHomeContent()
                activity.updateFabVisibility()
            }
            // Kotlin == on strings is equals and treats two nulls as equal, so two null tags also
            // hide the old fragment.
            15 -> {
                val oldTag = first as String?
                val newTag = second as String?
                val oldFragment = third as ScopedFragment
                if (oldTag == newTag) {
                    oldFragment.hideHomeContent()
                }
            }
            // Index 0 stores the executor and callback, 1 or 2 throws AssertionError, and any
            // other index does nothing because the when has no else.
            16 -> {
                val config = first as b0.d_2
                val executor = second as Executor?
                val callback = third as k5.e_2?
                when (x.u_2.n(config.g)) {
                    0 -> {
                        config.j = executor
                        config.k_2 = callback
                    }
                    1, 2 -> {
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                }
            }
            // The check receives the negation of d, so the message applies when d is already set.
            17 -> {
                val config = first as b0.l
                val audioConfig = second as Y.u_2?
                val audioStream = third as J.g_2?
                val section = config.g
                U.e_2.r("AudioStream can not be started when setCallback.", !section.d.get())
                section.a()
                section.h = audioConfig
                section.i = audioStream
                // Android 10 (API 29) and later only; on older versions the config and stream are
                // stored without further calls.
                if (Build.VERSION.SDK_INT >= 29) {
                    val callback = section.k
                    // An existing k is passed to o and then kept. A new b0.f_2 is made only when k
                    // is null, so l always receives a non-null k.
                    if (callback != null) {
                        B1.b_2.o(section.a, callback)
                    }
                    if (section.k == null) {
                        section.k = b0.f_2(section)
                    }
                    B1.b_2.l(section.a, audioStream, section.k)
                }
            }
            // Does nothing when the flag is already set. Otherwise fn runs and deferred is
            // completed with null through b; any Throwable, including an Error, goes to d instead.
            18 -> {
                val wasHandled = first as AtomicBoolean
                val deferred = second as a2.i_2
                val fn = third as l5.s_2
                if (!wasHandled.get()) {
                    try {
                        fn.invoke()
                        deferred.b(null)
                    } catch (e: Throwable) {
                        deferred.d(e)
                    }
                }
            }
            // Same as kind 18, except that fn's return value is passed to b.
            19 -> {
                val wasHandled = first as AtomicBoolean
                val deferred = second as a2.i_2
                val fn = third as be.a_2
                if (!wasHandled.get()) {
                    try {
                        deferred.b(fn.invoke())
                    } catch (e: Throwable) {
                        deferred.d(e)
                    }
                }
            }
            20 -> {
                val config = first as c5.d_2
                val callback = second as a2.l
                val worker = third as app.scheduling.C_2
                // An interrupted or failed future asks for a reschedule
                var rescheduleNeeded = false
                // get() blocks until the future finishes. A result of false means no reschedule,
                // and a thrown InterruptedException or ExecutionException means a reschedule.
                try {
                    rescheduleNeeded = callback.i.get() as Boolean
                } catch (e: InterruptedException) {
                    rescheduleNeeded = true
                } catch (e: ExecutionException) {
                    rescheduleNeeded = true
                }
                // Under the lock on k, the entry for the id is dropped through b only when c
                // returns this same worker object, so a different object stored under the id
                // stays. Every listener in j then gets the id and the flag.
                synchronized(config.k) {
                    val workGenerationalId = J.f_2.u(worker.a)
                    val workSpecId = workGenerationalId.a
                    val wrapper = config.c(workSpecId)
                    if (wrapper === worker) {
                        config.b(workSpecId)
                    }
                    b5.z_2.e().a(c5.d_2.l, c5.d_2::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + rescheduleNeeded)
                    for (listener in config.j as ArrayList<c5.b_2>) {
                        listener.e(workGenerationalId, rescheduleNeeded)
                    }
                }
            }
            21 -> {
                val wrapper = first as k5.l
                val listener = second as c5.i_2?
                val extras = third as f1_2?
                (wrapper.i as c5.d_2).g(listener, extras)
            }
            // The message and cause are wrapped in an EncodeException and handed to q.
            22 -> {
                val wrapper = first as l
                val errorMsg = second as String?
                val cause = third as Throwable?
                wrapper.q(EncodeException(errorMsg, cause))
            }
            23 -> {
                val config = first as x_2
                val inputBuffers = second as ArrayList<*>
                val notifyStopped = third as Runnable
                // State index 8 skips all codec calls, but notifyStopped still runs.
                if (config.D != 8) {
                    if (inputBuffers.isNotEmpty()) {
                        va.q_2.p(config.a, "encoded data and input buffers are returned")
                    }
                    // When f is a w_2 and A is false, the codec is flushed unless the
                    // stop-after-surface-removal quirk is present, in which case it is stopped; z
                    // records that a flush happened.
                    if (config.f is f0.w_2 && !config.A) {
                        val quirk = d0.a_2.a.l(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java)
                        if (quirk == null) {
                            config.e.flush()
                            config.z = true
                        } else {
                            config.e.stop()
                        }
                    } else {
                        config.e.stop()
                    }
                }
                notifyStopped.run()
                // D is read again after notifyStopped has run, so the follow-up steps depend on
                // the state at that point rather than before.
                val previousState = config.D
                if (previousState == 7) {
                    config.f()
                } else {
                    // h runs only when no flush was recorded in z.
                    if (!config.z) {
                        config.h()
                    }
                    config.i(1)
                    // After i(1), state 5 calls k, and state 6 calls k and then e; state 7 instead
                    // took the f branch alone.
                    if (previousState == 5 || previousState == 6) {
                        config.k()
                        if (previousState == 6) {
                            config.e()
                        }
                    }
                }
            }
            // The listener is registered with its executor in map e, and then a task built from
            // the listener and config.i is posted at once to that executor.
            24 -> {
                val config = first as t_2
                val listener = second as o0_2
                val executor = third as Executor
                config.e.put(listener, executor)
                executor.execute(P.o_2(24, listener, config.i))
            }
            25 -> {
                val config = first as v_2
                val executor = second as Executor
                val value = third as l
                val listenable = config.k_2
                // State index 8 skips posting. A RejectedExecutionException from the supplied
                // executor is logged rather than thrown.
                if (listenable.D != 8) {
                    try {
                        executor.execute(f0.u_2(value, 1))
                    } catch (e: RejectedExecutionException) {
                        va.q_2.t(listenable.a, "Unable to post to the supplied executor.", e)
                    }
                }
            }
            // Cancellation of the input cancels the future with false, so no thread is
            // interrupted. For an ExecutionException, l gets its cause, or the exception itself
            // when the cause is null. Other RuntimeExceptions and Errors go to l directly.
            26 -> {
                val future = first as F_2
                val function = second as p_2
                val value = third as z_2?
                val input = try {
                    fg.g_2.k(value)
                } catch (e: CancellationException) {
                    future.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    future.l(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    future.l(e)
                    return
                } catch (e: Error) {
                    future.l(e)
                    return
                }
                // Anything apply throws is routed to l instead of m, so the future always ends one
                // way or the other.
                try {
                    future.m(function.apply(input))
                } catch (e: Throwable) {
                    future.l(e)
                }
            }
            27 -> {
                val future: va.o_2 = first as F_2
                val runnable = second as f3.c_2
                val value = third as e1_2?
                try {
                    // runnable runs and value reaches k only when e is not an a_2; a throw from
                    // either goes to l.
                    if (future.e !is va.a_2) {
                        runnable.run()
                        future.k(value)
                    }
                } catch (e: Throwable) {
                    future.l(e)
                }
            }
            28 -> {
                val holder = first as i0.r_2
                val request = second as c0
                val listener = third as W_2?
                val session = holder.f
                session.a()
                // When M is set, it is cleared and the request gets d() and j.b(null) without
                // being stored. Otherwise the request, listener and size are stored and L is
                // cleared.
                if (session.M) {
                    session.M = false
                    request.d()
                    request.j.b(null)
                } else {
                    session.i = request
                    session.I = listener
                    val desiredSize = request.b
                    session.e = desiredSize
                    session.L = false
                    // When b() is false, the holder is given the request's width and height
                    // through setFixedSize, e.g. 640 by 480.
                    if (!session.b()) {
                        va.q_2.p("SurfaceViewImpl", "Wait for new Surface creation.")
                        session.S.e.holder.setFixedSize(desiredSize.width, desiredSize.height)
                    }
                }
            }
            else -> {
                val mediaHolder = first as s_2
                val action = second as String
                val extras = third as Bundle?
                mediaHolder.i()
                val compatImpl = mediaHolder.D
                var customAction: a1_2? = null

                // The set comes from compatImpl.s when k() is true and from b1_2.b otherwise. The
                // first command with a equal to 0 and b equal to the action wins.
                for (entry in (if (!compatImpl.k()) b1_2.b else compatImpl.s).a.m_3()) {
                    val command = entry as a1_2
                    if (command.a == 0 && command.b == action) {
                        customAction = command
                        break
                    }
                }

                if (customAction == null) {
                    return
                }
                mediaHolder.i()
                // The set is read again after another i() call, and the task ends silently if the
                // command is no longer in it.
                if (!(if (!compatImpl.k()) b1_2.b else compatImpl.s).a.contains(customAction)) {
                    return
                }

                val sessionCommand = a1_2(action, extras)
                mediaHolder.i()
                val task: z_2
                // When k() is false, the task is an already-completed one holding e1_2(-100), so
                // the result listener still runs.
                if (compatImpl.k()) {
                    val sessionTask = B7.N_2(compatImpl, sessionCommand)
                    var controller: m_2? = null
                    // When the new command is missing from s.a, a message is logged and c is still
                    // called, with a null controller.
                    if (!compatImpl.s.a.contains(sessionCommand)) {
                        h3.a_2.m("MCImplBase", "Controller isn't allowed to call custom session command:" + action)
                    } else {
                        controller = compatImpl.w
                    }
                    task = compatImpl.c(controller, sessionTask, false)
                } else {
                    task = fg.g_2.m(e1_2(-100))
                }
                val resultListener = ResultListener(action, 0.toByte())
                // The ResultListener, built from the action and a zero byte, is attached through
                // va.u_2 and runs on va.s_2.INSTANCE.
                task.h(va.u_2(0, task, resultListener), va.s_2.INSTANCE)
            }
        }
    }

    /**
     * Kind 3: run reads the core from first and the throwable from second.
     */
    constructor(
        core: q_2?,
        throwable: Throwable?
    ) : this(3, core, throwable, Collections.EMPTY_MAP)

    /**
     * Kind 22: the encoder goes in first, the message in second and the cause in third, which is
     * what run reads.
     */
    constructor(
        encoder: l?,
        code: Int,
        message: String?,
        cause: Throwable?
    ) : this(22, encoder, message, cause)

    /**
     * Kind 29, which run handles in its else branch, with the media holder first.
     */
    constructor(
        owner: N_2?,
        mediaHolder: s_2?,
        action: String?,
        extras: Bundle?
    ) : this(29, mediaHolder, action, extras)

    /**
     * Kind 19, with the flag, completer and block in that order.
     */
    constructor(
        cancelled: AtomicBoolean?,
        completer: a2.i_2?,
        block: be.a_2?
    ) : this(19, cancelled, completer, block)

    /**
     * Kind 26 reorders its arguments into future, function, input, which is the order run reads
     * them.
     */
    constructor(
        input: z_2?,
        future: F_2?,
        function: p_2?
    ) : this(26, future, function, input)
}

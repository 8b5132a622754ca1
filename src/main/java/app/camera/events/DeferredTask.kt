/*
 * Runs one of many small deferred actions as a Runnable: the constructor stores an integer kind
 * and two untyped arguments, and run() switches on kind and casts arg1 and arg2 to the types that
 * branch expects. A caller has to pair each kind with arguments of the matching runtime types, or
 * the cast throws ClassCastException when the task runs. Kind 26 posts a new kind 27 task to an
 * executor, so one task can schedule another. The secondary constructor builds kind 3.
 */
package app.camera.events

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import androidx.camera.video.internal.audio.AudioSourceAccessException
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.Y_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.c2_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class DeferredTask(val kind: Int, val arg1: Any?, val arg2: Any?) : Runnable {

    /**
     * Puts output in arg1 and processor in arg2, the order that the kind 3 branch casts them back
     * in.
     */
    constructor(processor: Q.e_2, output: P.p_2) : this(3, output, processor)

    override fun run() {
        // Any kind outside 0 to 28, including a negative one, falls through to the final else
        // branch.
        when (kind) {
            0 -> {
                // The consumer is read from the AtomicReference when the task runs, not when it is
                // built, so whichever consumer was stored last receives the wrapped output.
                val output = arg1 as P.p_2
                (arg2 as AtomicReference<*>).run {
                    (get() as v2.a_2<Any?>).accept(E.h_2(output))
                }
            }
            1 -> {
                val sender = arg1 as Pa.c_2
                val latch = arg2 as CountDownLatch

                // Any Exception from the lookup or the call is swallowed so that control always
                // reaches the countDown below.
                try {
                    val holder = sender.h
                    val context = (holder.i as S8.j_2).b(P8.d_2.HIGHEST)
                    S8.r_2.a().d.a(context, 1)
                } catch (r: Exception) { }

                // Counting down after the try releases a thread waiting on the latch whether or
                // not the call succeeded.
                latch.countDown()
            }
            2 -> {
                val processor = arg1 as Q.e_2
                val request = arg2 as E.c0

                processor.K++

                val renderer = processor.e
                val useHighDynamicRange = request.f
                val size = request.b
                R.i_2.d(renderer.I as AtomicBoolean, true)
                R.i_2.c(renderer.L as Thread)
                // The texture id is picked by the request flag f: r0 when it is true, s0
                // otherwise.
                val textureId = if (useHighDynamicRange) renderer.r0 else renderer.s0
                val surfaceTexture = SurfaceTexture(textureId)
                // The default buffer size is set before the Surface is created, so buffers written
                // to it take the request's width and height.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val resource = Surface(surfaceTexture)
                request.b(
                    resource,
                    processor.D,
                    Q.d_2(processor, surfaceTexture, resource)
                )
                // Only the texture for an unflagged request gets a frame-available listener, with
                // the processor as listener and processor.I as the handler; the flagged texture is
                // only stored in X.
                if (useHighDynamicRange) {
                    processor.X = surfaceTexture
                } else {
                    processor.Y = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.I)
                }
            }
            3 -> {
                val processor = arg2 as Q.e_2
                val output = arg1 as P.p_2
                // The surface returned by output.m goes to the renderer and is then kept in
                // processor.S under output.
                val surface = output.m(
                    processor.D,
                    L.d_2(
                        2,
                        processor,
                        output
                    )
                )
                processor.e.p(surface)
                processor.S.put(output, surface)
            }
            4 -> {
                val fragmentName = arg1 as String
                val violation = arg2 as Violation
                // Logs at error level under TAG and then rethrows the violation, so the thread
                // running this task gets the exception.
                Log.e(TAG, "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            5 -> {
                (arg1 as Executor).run {
                    // A RejectedExecutionException from the executor is not caught here and leaves
                    // run().
                    execute(arg2 as Runnable)
                }
            }
            6 -> {
                val target = arg1 as Y.i_2
                val event = arg2 as Y.W_2
                target.Y.accept(event)
            }
            7 -> {
                val manager = arg1 as Y.M_2
                val surface = arg2 as G.V_2

                // The identity check means E() runs only while the manager still holds this exact
                // object in o; if o has changed since, nothing happens.
                if (surface === manager.o) {
                    manager.E()
                }
            }
            8 -> {
                val listener = arg1 as Y.I_2
                val owner = arg2 as G.H0_2
                (owner.b.f as ArrayList<Any?>).remove(listener)
                owner.e.remove(listener)
            }
            9 -> {
                val target = arg1 as P.g_2
                val surface = arg2 as Surface
                (target.Y as Y.r_2).a(surface)
            }
            10 -> {
                val service = arg1 as JobInfoSchedulerService
                val params = arg2 as JobParameters

                // Passing false tells JobScheduler that the job is finished and does not need to
                // be rescheduled.
                service.jobFinished(params, false)
            }
            11 -> {
                b5.M_2.o(arg1 as a1.c_2, arg2 as LongSparseArray<*>)
            }
            12 -> {
                val encoderCallback = arg1 as k5.e_2
                val cause = arg2 as Throwable
                // Every error is logged; only an AudioSourceAccessException is also passed to the
                // consumer.
                va.q_2.t("Recorder", "Error occurred after audio source started.", cause)
                if (cause is AudioSourceAccessException) {
                    (encoderCallback.i as L.d_2).accept(cause)
                }
            }
            13 -> {
                val source = arg1 as b0.d_2
                val callback = arg2 as f0.t_2
                // States 0 and 1 allow the callback to be set, 2 throws, and any other state does
                // nothing. b is called only when the callback differs by identity from source.l,
                // so setting the same one again is a no-op.
                val state = x.u_2.n(source.g)
                if (state != 0 && state != 1) {
                    if (state == 2) {
                        throw AssertionError("AudioSource is released")
                    }
                } else if (source.l !== callback) {
                    source.b(callback)
                }
            }
            14 -> {
                val source = arg1 as b0.d_2
                val openCompleter = arg2 as a2.i_2
                try {
                    val state = x.u_2.n(source.g)
                    // Teardown runs only in states 0 and 1, but the completer is given null in
                    // every state. Any Throwable from the teardown goes to the completer's d
                    // instead of leaving run().
                    if (state == 0 || state == 1) {
                        source.b(null)
                        (source.e.e as AtomicBoolean).getAndSet(true)

                        val frameTracker = source.d
                        // getAndSet(true) lets only the first run post the b0.j_2 task; later runs
                        // find the flag already true and skip the post.
                        if (!frameTracker.b.getAndSet(true)) {
                            frameTracker.d.execute(b0.j_2(frameTracker, 3))
                        }
                        source.e()
                        source.d(3)
                    }
                    openCompleter.b(null)
                } catch (th: Throwable) {
                    openCompleter.d(th)
                }
            }
            15 -> {
                val source = arg1 as b0.d_2
                val encoderCallback = arg2 as k5.e_2
                (encoderCallback.D as Y.C_2).Z = source.t
            }
            16 -> {
                val stream = arg1 as c5.d_2
                val config = arg2 as k5.j_2
                // Iterates while holding stream.k, so code that changes j under the same lock
                // cannot alter the list during the loop. Each callback receives config with false.
                synchronized(stream.k) {
                    for (streamCallback in stream.j as ArrayList<c5.b_2>) {
                        streamCallback.e(config, false)
                    }
                }
            }
            17 -> {
                val activity = arg1 as d.k
                val executionResult = arg2 as d.z_2
                activity.e_3.a(d.e_2(executionResult, activity))
            }
            18 -> {
                ((arg1 as D9.U_2).D as k5.l).F(arg2 as c5.i_2, 3)
            }
            19 -> {
                (arg1 as Executor).run {
                    execute(Y_2(arg2 as f0.v_2, 8))
                }
            }
            20 -> {
                (arg1 as f0.x_2).l_2.remove(arg2 as a2.i_2)
            }
            21 -> {
                (arg1 as f0.x_2).m.remove(arg2 as f0.y_2)
            }
            22 -> {
                (arg1 as Map.Entry<*, *>).run {
                    (key as G.o0_2).a(arg2 as a0.b_2)
                }
            }
            23 -> {
                val owner = arg1 as f0.t_2
                val observer = arg2 as G.o0_2
                owner.e.remove(observer)
            }
            24 -> {
                (arg1 as G.o0_2).a(arg2 as a0.b_2)
            }
            25 -> {
                val codecCallback = arg1 as f0.v_2
                val error = arg2 as MediaCodec.CodecException
                codecCallback.k_2.let {
                    // States 0, 7 and 8 ignore the error, and states 1 to 6 pass it on with code 1
                    // and its message. Any other value throws IllegalStateException naming the
                    // state.
                    when (x.u_2.n(it.D)) {
                        0, 7, 8 -> Unit
                        1, 2, 3, 4, 5, 6 -> {
                            it.b(1, error.message, error)
                        }
                        else -> throw IllegalStateException(
                            "Unknown state: " + c2_2.y(it.D)
                        )
                    }
                }
            }
            26 -> {
                val codecCallback = arg1 as f0.v_2
                val newFormat = arg2 as MediaFormat
                // Once j is set, a format change is logged and dropped, and the return leaves
                // run().
                if (codecCallback.j) {
                    va.q_2.Q(codecCallback.k_2.a, "Receives onOutputFormatChanged after codec is reset.")
                    return
                }
                when (x.u_2.n(codecCallback.k_2.D)) {
                    0, 7, 8 -> Unit
                    1, 2, 3, 4, 5, 6 -> {
                        val callback: f0.l
                        val executor: Executor
                        // The callback and executor are read together under lock b so they form a
                        // matching pair; the execute call then happens outside the lock.
                        synchronized(codecCallback.k_2.b) {
                            val encoder = codecCallback.k_2
                            callback = encoder.r
                            executor = encoder.s
                        }
                        try {
                            // Delivers the format to the callback on its own executor as a kind 27
                            // task; a rejected post is logged and not rethrown.
                            executor.execute(DeferredTask(27, callback, newFormat))
                        } catch (e: RejectedExecutionException) {
                            va.q_2.t(codecCallback.k_2.a, "Unable to post to the supplied executor.", e)
                        }
                    }
                    else -> throw IllegalStateException(
                        "Unknown state: " + c2_2.y(codecCallback.k_2.D)
                    )
                }
            }
            27 -> {
                (arg1 as f0.l).y(d8.u_2(arg2 as MediaFormat, 25))
            }
            28 -> {
                (arg1 as f0.l).k(arg2 as f0.h_2)
            }
            else -> {
                (arg1 as f0.j_2).a(arg2 as Surface)
            }
        }
    }

    private companion object {

        /**
         * Used only by the kind 4 branch.
         */
        const val TAG = "FragmentStrictMode"
    }
}

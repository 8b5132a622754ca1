/*
 * Packs many small, unrelated callbacks into one Runnable class. Each instance holds a type code
 * and two untyped arguments, and run() casts those arguments to whatever its case expects, so a
 * mismatched pairing fails with ClassCastException. The cases cover resuming coroutines, updating
 * views, handing providers and values to waiting holders, running a task under thread settings,
 * completing futures, routing image-capture results, watching surface termination, delivering live
 * data snapshots and setting up surface providers. Some capture cases build another instance: 14
 * schedules case 19 and 16 schedules case 18. This moves work checked on the main thread onto the
 * callback executor.
 */
package app.dispatch

import actions.ViewCallback
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.StrictMode
import android.view.Surface
import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.M_2
import androidx.lifecycle.Q_2
import androidx.recyclerview.widget.RecyclerView
import app.tasks.ImageProxy
import app.tasks.ListenerTarget
import app.tasks.ResultCallback
import app.tasks.SurfaceRequest
import camerainternal.DeferrableSurface
import camerainternal.FutureCallback
import camerainternal.FutureCallbackTask
import camerainternal.LiveDataObserver
import camerainternal.ObserverWrapper
import camerainternal.Snapshot
import com.quaranix.messenger.android.feature.home.stories.ui.creation.CameraActivity
import deferred.DeferredHandler
import deferred.ValueProvider
import executors.CompleterHandle
import executors.ThreadSettings
import futures.CancellableFuture
import futures.Completer
import imagecapture.CaptureCallbackHolder
import imagecapture.CaptureRequestState
import imagecapture.CaptureSession
import imagecapture.CaptureSessionHolder
import imagecapture.CaptureTask
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher
import listeners.RequestListener
import livedata.LiveDataHolder
import logging.Logger
import app.chat.ui.ImageViewHolder
import opengl.GlChecks
import app.text.OutputResult
import preconditions.ListState
import preferences.PreferenceStore
import processing.FrameRequest
import processing.OutputSurface
import app.camera.events.SurfaceProvider
import processing.SurfaceReleaseListener
import providers.PendingCallbacks
import providers.ProviderHolder
import runnables.CallbackRunnable
import state.StateListener
import threading.Threads
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

// Runs one of several deferred actions, chosen by [type], on its two arguments.
class TaskDispatcher(@JvmField val type: Int, @JvmField val runnable: Any?, @JvmField val runnable2: Any?) : Runnable {

    /**
     * Dispatch is a single when over type, so any code outside 0 to 28, not only 29, reaches the
     * else branch and is treated as a SurfaceProvider and SurfaceRequest pair.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            // The with block makes the continuation the receiver that resumeUndispatched needs.
            // The continuation then resumes on the current thread instead of being redispatched
            // through the handler dispatcher.
            0 -> {
                with(runnable as CancellableContinuation<Unit>) {
                    (runnable2 as HandlerDispatcher).resumeUndispatched(Unit)
                }
            }
            1 -> {
                (runnable as Q_2<Any?>).l((runnable2 as M_2<*>).d())
            }
            // The drawable is set on the view directly, so this case has to run on the thread that
            // owns the view.
            2 -> {
                val holder = runnable as ImageViewHolder
                val drawable = runnable2 as Drawable
                holder.imageView.setImageDrawable(drawable)
            }
            3 -> {
                (runnable as ViewCallback).invoke(runnable2 as RecyclerView)
            }
            4 -> {
                (runnable as ViewCallback).invoke(runnable2 as View)
            }
            5 -> {
                val holder = runnable as ProviderHolder
                val provider = runnable2 as ValueProvider
                // EMPTY_PROVIDER marks a holder that has not been given a provider yet. A second
                // run against the same holder throws here, before any state changes.
                if (holder.provider !== ProviderHolder.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is swapped out and the provider stored in one locked step.
                // The handler is then called outside the lock, so its work does not run while the
                // holder's monitor is held.
                val handler = synchronized(holder) {
                    val pending = holder.handler
                    holder.handler = null
                    holder.provider = provider
                    pending
                }
                handler.handle(provider)
            }
            6 -> {
                val callbacks = runnable as PendingCallbacks
                val provider = runnable2 as ValueProvider
                synchronized(callbacks) {
                    // A null values list means values are not being collected yet, so the provider
                    // is queued for later; otherwise it is resolved now with get(). Both paths run
                    // under the callbacks' lock, so the null check and the add happen as one step
                    // against other code locking the same object.
                    if (callbacks.values == null) {
                        callbacks.pendingProviders.add(provider)
                    } else {
                        callbacks.values.add(provider.get())
                    }
                }
            }
            7 -> {
                val settings = runnable as ThreadSettings
                val task = runnable2 as Runnable
                // Priority and StrictMode policy apply to the calling thread, so they must be set
                // before task.run() for the task to execute under them. A null policy leaves the
                // thread's current policy in place.
                android.os.Process.setThreadPriority(settings.priority)
                val policy = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            8 -> {
                val callable = runnable as Callable<*>
                val future = (runnable2 as OutputResult).value as CompleterHandle
                // Any Exception thrown by call() completes the handle exceptionally instead of
                // propagating; Errors are not caught.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            9 -> {
                val listener = runnable as StateListener
                (runnable2 as LiveDataObserver).register(listener)
            }
            10 -> {
                val listener = runnable as ListenerTarget
                (runnable2 as LiveDataObserver).register(listener)
            }
            11 -> {
                (runnable as ResultCallback).onResult(runnable2 as SurfaceRequest)
            }
            12 -> {
                with(runnable as CancellableContinuation<Unit>) {
                    (runnable2 as SchedulerCoroutineDispatcher).resumeUndispatched(Unit)
                }
            }
            13 -> {
                val session = runnable as CaptureSession
                val image: AutoCloseable = runnable2 as ImageProxy
                val state = session.requestState
                Threads.checkMainThread()
                // An aborted request still holds the image, so it is closed here rather than
                // handed on. Otherwise the image reaches the callback executor wrapped in a
                // CaptureTask.
                if (state.aborted) {
                    image.close()
                } else {
                    // The capture completer's future must already be done before finish() marks
                    // the request complete; if it is not, checkState fails with the quoted
                    // message.
                    ListState.checkState("onImageCaptured() must be called before onFinalResult()", state.captureCompleter.future.isDone())
                    state.finish()
                    val callbacks = state.callbackHolder
                    callbacks.executor.execute(CaptureTask(callbacks, image, 1))
                }
            }
            14 -> {
                val session = runnable as CaptureSession
                val output = runnable2 as OutputResult
                val state = session.requestState
                Threads.checkMainThread()
                if (!state.aborted) {
                    ListState.checkState("onImageCaptured() must be called before onFinalResult()", state.captureCompleter.future.isDone())
                    state.finish()
                    val callbacks = state.callbackHolder
                    // Case 19 runs on the callback executor and reads the output's value as the
                    // saved image Uri.
                    callbacks.executor.execute(TaskDispatcher(19, callbacks, output))
                }
            }
            15 -> {
                val session = runnable as CaptureSession
                val bitmap = runnable2 as Bitmap
                val state = session.requestState
                Threads.checkMainThread()
                // Unlike cases 13, 14 and 16, bitmap delivery neither checks order nor calls
                // finish(). An aborted request simply drops the bitmap.
                if (!state.aborted) {
                    val callbacks = state.callbackHolder
                    callbacks.executor.execute(CaptureTask(callbacks, bitmap, 2))
                }
            }
            16 -> {
                val session = runnable as CaptureSession
                val error = runnable2 as ImageCaptureException
                val state = session.requestState
                Threads.checkMainThread()
                if (!state.aborted) {
                    ListState.checkState("onImageCaptured() must be called before onFinalResult()", state.captureCompleter.future.isDone())
                    state.finish()
                    Threads.checkMainThread()
                    val callbacks = state.callbackHolder
                    // After finish(), the error is passed to case 18 on the callback executor.
                    callbacks.executor.execute(TaskDispatcher(18, callbacks, error))
                }
            }
            17 -> {
                val holder = runnable as CaptureSessionHolder
                val request = runnable2 as CaptureRequestState
                holder.pendingRequests.remove(request)
            }
            18 -> {
                val callbacks = runnable as CaptureCallbackHolder
                runnable2 as ImageCaptureException
                if (callbacks.callback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                // Capture errors are not forwarded to the callback.
            }
            19 -> {
                val callbacks = runnable as CaptureCallbackHolder
                val output = runnable2 as OutputResult
                val callback = callbacks.callback!!
                val activity: Activity = callback.activity as CameraActivity
                val uri = output.value as Uri
                val intent = Intent()
                intent.putExtra("keyCameraCaptureData", uri)
                // -1 is Activity.RESULT_OK. The Uri travels under keyCameraCaptureData, and
                // finishing the activity returns that result to whoever started it.
                activity.setResult(-1, intent)
                activity.finish()
            }
            20 -> {
                val task = runnable as FutureCallbackTask
                val callback = runnable2 as FutureCallback
                try {
                    // An ExecutionException or InterruptedException thrown while reading the
                    // result or inside onSuccess goes to onError; any other exception propagates.
                    callback.onSuccess(task.future.result)
                } catch (e: ExecutionException) {
                    callback.onError(e)
                } catch (e: InterruptedException) {
                    callback.onError(e)
                }
            }
            21 -> {
                val surface = runnable as DeferrableSurface
                val stackTrace = runnable2 as String
                try {
                    // Normal completion decrements the shared used count and logs it against the
                    // total. For example, with 3 used and 5 total, it logs 2 and 5.
                    surface.terminationFuture.get()
                    surface.logCounts(DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated")
                } catch (e: Exception) {
                    // The stack trace string supplied by the caller is logged first. Closed state
                    // and use count are then read under the surface lock and rethrown inside an
                    // IllegalArgumentException that keeps the original cause.
                    Logger.error("DeferrableSurface",
                            "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    synchronized(surface.lock) {
                        val message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.closed, surface.useCount)
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
            22 -> {
                val holder = runnable as LiveDataHolder
                val wrapper = runnable2 as ObserverWrapper
                (holder.liveData as androidx.lifecycle.S_2<*>).j(wrapper)
            }
            23 -> {
                val holder = runnable as LiveDataHolder
                val completer = runnable2 as Completer
                // A null snapshot means no value has been posted yet, so the completer fails with
                // the not-initialized exception rather than completing with null.
                val snapshot = (holder.liveData as androidx.lifecycle.S_2<*>).d() as Snapshot<*>?
                if (snapshot == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    completer.set(snapshot.value)
                }
            }
            24 -> {
                val wrapper = runnable as ObserverWrapper
                val snapshot = runnable2 as Snapshot<Any?>?
                if (wrapper.active.get()) {
                    wrapper.observer.onNewData(snapshot!!.value)
                }
            }
            25 -> {
                (runnable as PreferenceStore).setValue(runnable2 as String, false)
            }
            26 -> {
                val completer = runnable as Completer
                val future = runnable2 as CancellableFuture
                // The completer is completed with null before the future is cancelled with
                // mayInterruptIfRunning set to true.
                completer.set(null)
                future.cancel(true)
            }
            27 -> {
                val provider = runnable as SurfaceProvider
                val request = runnable2 as FrameRequest
                provider.pendingRequests.add(request)
            }
            28 -> {
                val provider = runnable as SurfaceProvider
                val output = runnable2 as OutputSurface
                // The surface is registered with the texture holder and then recorded in
                // outputSurfaces under its output, which the listener built from the same provider
                // and output can use.
                val surface = output.getSurface(provider.executor, RequestListener(1, provider, output))
                provider.textureHolder.registerOutputSurface(surface)
                provider.outputSurfaces.put(output, surface)
            }
            else -> {
                // This branch handles type 29 and any other code without its own case.
                val provider = runnable as SurfaceProvider
                val request = runnable2 as SurfaceRequest
                provider.inputSurfaceCount++
                val renderer = provider.textureHolder
                // Surface creation needs an initialized renderer and must run on its GL thread,
                // because the SurfaceTexture is built on the renderer's texture name.
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(renderer.glThread as Thread)
                val textureName = renderer.textureName
                val texture = SurfaceTexture(textureName)
                val size = request.resolution
                // Frame buffers follow the requested resolution; for example, a 1280x720 request
                // yields 1280x720 buffers.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val executor = provider.executor
                // The cancellation and release listeners both run on the provider's executor. The
                // release listener gets the texture and surface so it can dispose of them
                // together.
                request.addCancellationListener(executor, CallbackRunnable(9, provider, request))
                request.provideSurface(surface, executor, SurfaceReleaseListener(provider, request, texture, surface))
                // Frame-available callbacks go to the provider on its handler. This is set only
                // after the surface has been provided.
                texture.setOnFrameAvailableListener(provider, provider.handler)
            }
        }
    }
}

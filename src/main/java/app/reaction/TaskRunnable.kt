/*
 * Packs many small, unrelated jobs into one Runnable. An integer kind picks a branch inside run,
 * and that branch casts target and payload to the types it needs and then does the work. The work
 * includes handing a future's outcome to a callback, completing a task from a Callable, sending
 * analytics properties or screens to a service, finishing a service binding or sign-in, and
 * passing a runnable to a scheduler. The constructors only store the three fields and check
 * nothing, so objects that do not match the kind fail with a ClassCastException when run executes.
 * toString gives a custom form only for kind 0.
 */
package app.reaction

import activity.compat.Observer
import activity.compat.ObserverList
import activity.compat.SupportManager
import android.app.Application
import android.content.ComponentName
import android.media.session.MediaSession
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.os.StrictMode
import android.service.media.MediaBrowserService
import android.util.Log
import android.widget.EditText
import app.analytics.dispatch.AppContext
import app.analytics.dispatch.BaseViewModel
import app.analytics.dispatch.ConditionalProperty
import app.analytics.dispatch.EventHandler
import app.analytics.dispatch.EventHolder
import app.analytics.dispatch.PageRepository
import app.analytics.dispatch.ReferrerRequest
import app.analytics.dispatch.ScreenInfo
import app.analytics.dispatch.ScreenTracker
import app.analytics.dispatch.ServiceInfo
import app.analytics.dispatch.UserAttribute
import app.camera.events.ListenerDispatcher
import app.dispatch4.EditTextWatcherAction
import app.feature.SignInHandler
import app.launchpad2.LaunchpadRepository
import app.lifecycle5.LazyLoader
import app.parcel.AccountAccessor
import app.parcel.AccountAccessorProxy
import app.parcel.Checks
import app.parcel.ServiceConstants
import app.util.ButtonAnimator
import app.util2.ClientConnection
import app.util2.MediaBrowserRegistry
import app.util2.MediaBrowserServiceImpl
import app.util2.MediaSessionCallback
import app.work.ConstraintsTrackerKt
import app.work.foreground.LockedRunner
import autocomplete.SupportHolder
import callbacks.SignInCallbacks
import clients.BinderMessenger
import clients.ClientState
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.w_2
import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.internal.measurement.z_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.RuntimeExecutionException
import completion.CompletionHolder
import connection.CallbackException
import connection.ConnectionKey
import connection.ConnectionTarget
import editor.MarkwonTextWatcher
import entries.ConnectionEntry
import executor.ExecutorSettings
import failures.FailureCarrier
import futures.TaskResults
import holders.RefHolder
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import media.mp4.CallbackHolder
import media.mp4.Completer
import media.mp4.CompletionListener
import media.mp4.ExecutorTask
import media.mp4.PendingTask
import media.mp4.SuccessListener
import messaging.ConnectTask
import messaging.ServiceConnector
import priority.Priority
import schedulers.ScheduledTask
import schedulers.WorkScheduler
import autocomplete.MediaSessionHolder
import signin.SignInReply
import slots.ResourceSlots
import app.feature.ConnectionInfo
import app.dispatch4.EditTextTag
import waiting.ConnectionWaiter

/**
 * Runnable whose work is chosen by [kind]; [target] and [payload] carry the objects that work needs.
 */
class TaskRunnable : Runnable {

    /**
     * Selects the branch in run and toString. Values 0 through 27 have their own branch, and any
     * other value falls to the default branch, which treats target as a ListenerDispatcher.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the object the chosen branch acts on or reads from. Its type depends on kind: for
     * example a ListenableTask for kinds 0 and 17, a Completer for kind 13, or a ServiceConnector
     * for kind 18.
     */
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        // This constructor takes its arguments in the order kind, target, payload, while the
        // second constructor takes payload before target.
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Works like the first constructor with the two objects in the other order; the Boolean only
     * tells the overloads apart and is not stored.
     */
    constructor(kind: Int, payload: Any?, target: Any?, swapped: Boolean) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Builds a kind 1 runnable with the request as payload and the service as target.
     */
    constructor(request: ReferrerRequest, service: B_2, secondRequest: ReferrerRequest) {
        this.kind = 1
        this.payload = request
        this.target = service
    }

    /**
     * Builds a kind 17 runnable, which resumes the continuation with the outcome of
     * futureToObserve, or cancels it if that future was cancelled.
     */
    constructor(futureToObserve: ListenableTask<*>, continuation: CancellableContinuation<Any?>) {
        this.kind = 17
        this.target = futureToObserve
        this.payload = continuation
    }

    /**
     * Dispatches on kind, so each call does the work of exactly one branch; every branch ends by
     * returning except kind 1, which throws.
     */
    override fun run() {
        when (kind) {
            // Delivers the outcome of a finished future to a callback, calling exactly one of
            // onSuccess or onFailure.
            0 -> {
                val task = payload as Action1<Any?>
                val future = target as ListenableTask<*>?
                var failure: Throwable? = null
                // On the fast path, a future that keeps its failure in its own state passes the
                // cause straight to onFailure without going through getCompleted.
                if (future is FailureCarrier) {
                    val callbacks = future as AnimationCallbacks
                    if (callbacks is CompletableTask) {
                        val state = callbacks.state
                        // Only a ReadInput state holds a failure; any other state leaves failure
                        // null, and control falls through to getCompleted.
                        if (state is ReadInput) {
                            failure = state.cause
                        }
                    }
                    if (failure != null) {
                        task.onFailure(failure)
                        return
                    }
                }
                val obj: Any?
                try {
                    // An ExecutionException is unwrapped so the callback sees the original cause,
                    // while any other throwable is passed on unchanged.
                    obj = TaskResults.getCompleted(future)
                } catch (e: ExecutionException) {
                    task.onFailure(e.cause)
                    return
                } catch (th: Throwable) {
                    task.onFailure(th)
                    return
                }
                task.onSuccess(obj)
                return
            }
            // Queries the install referrer service with a Bundle that holds the package name, and
            // logs a null response or an exception instead of letting it escape.
            1 -> {
                val request = payload as ReferrerRequest
                val connection = request.connection
                val packageName = request.packageName
                val service = target as B_2
                val app = connection.app
                val scheduler = app.scheduler
                // Each component is checked with ensureComponent before use, and the scheduler
                // requires this branch to run on its worker thread before the binder call.
                AppContext.ensureComponent(scheduler)
                scheduler.checkOnWorkerThread()
                val bundle = Bundle()
                bundle.putString("package_name", packageName)
                try {
                    val proxy: w_2 = service as z_2
                    val parcel: Parcel = proxy.i()
                    y_2.c(parcel, bundle)
                    val reply = proxy.l(parcel, 1)
                    val response = y_2.a(reply, Bundle.CREATOR) as Bundle?
                    reply.recycle()
                    if (response == null) {
                        val loggers = app.loggers
                        AppContext.ensureComponent(loggers)
                        loggers.errorLog.log("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception) {
                    val loggers = app.loggers
                    AppContext.ensureComponent(loggers)
                    loggers.errorLog.logValue(e.message, "Exception occurred while retrieving the Install Referrer")
                }
                val workerScheduler = app.scheduler
                AppContext.ensureComponent(workerScheduler)
                workerScheduler.checkOnWorkerThread()
                // This path always ends by throwing.
                throw IllegalStateException("Unexpected call on client side")
            }
            // Applies a conditional property to its app: a property whose attribute value is null
            // is removed, otherwise it is stored, and nothing happens when lookup finds no app for
            // the appId.
            2 -> {
                val eventHandler = (payload as EventHolder).handler
                eventHandler.checkStarted()
                val property = target as ConditionalProperty
                if (property.attribute.value() == null) {
                    val appId = property.appId
                    Checks.checkNotNull(appId)
                    val app = eventHandler.lookup(appId)
                    if (app != null) {
                        eventHandler.removeProperty(property, app)
                    }
                } else {
                    val appId = property.appId
                    Checks.checkNotNull(appId)
                    val app = eventHandler.lookup(appId)
                    if (app != null) {
                        eventHandler.storeProperty(property, app)
                    }
                }
                return
            }
            // Saves a new stored value in prefs and calls onValueChanged only when an earlier
            // non-null value differs from the new one.
            3 -> {
                val baseViewModel: BaseViewModel = target as PageRepository
                val value = payload as String?
                val prefs = (baseViewModel.appContext as AppContext).prefs()
                val previous = prefs.storedValue
                // For example, previous "a" and new "b" give true, previous "a" and new null also
                // give true, and previous null gives false whatever the new value is.
                val changed = previous != null && previous != value
                // The new value is written before onValueChanged is called.
                prefs.storedValue = value
                if (changed) {
                    (baseViewModel.appContext as AppContext).prefs().onValueChanged()
                }
                return
            }
            // Clears a conditional property described by a Bundle: it builds the expired event
            // from the bundle fields and sends a ConditionalProperty to the service client.
            4 -> {
                val pageRepository = payload as PageRepository
                val bundle = target as Bundle
                pageRepository.checkOnWorkerThread()
                pageRepository.checkInitialized()
                val string = bundle.getString("name")
                Checks.checkNotEmpty(string)
                val appContext = pageRepository.appContext as AppContext
                // When measurement is disabled, nothing is sent and only the info log records it.
                if (!appContext.isEnabled()) {
                    val loggers = appContext.loggers
                    AppContext.ensureComponent(loggers)
                    loggers.infoLog.log("Conditional property not cleared since app measurement is disabled")
                    return
                }
                val secretCleanerType = UserAttribute(0L, null, string, "")
                // If createEvent throws IllegalArgumentException for the expired-event fields, the
                // branch returns silently and no property is sent.
                val expiredEvent = try {
                    val utils = appContext.utils
                    AppContext.ensureInitialized(utils)
                    bundle.getString("app_id")
                    utils.createEvent(
                        bundle.getString("expired_event_name"),
                        bundle.getBundle("expired_event_params"),
                        "",
                        bundle.getLong("creation_timestamp"),
                        true
                    )
                } catch (iae: IllegalArgumentException) {
                    return
                }
                // The bundle supplies the app id, creation timestamp, active flag, trigger event
                // name, trigger timeout and time to live; the empty string and the nulls fill the
                // remaining fields.
                appContext.serviceClient().sendConditionalProperty(
                    ConditionalProperty(
                        bundle.getString("app_id"), "", secretCleanerType,
                        bundle.getLong("creation_timestamp"), bundle.getBoolean("active"),
                        bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"),
                        null, bundle.getLong("time_to_live"), expiredEvent
                    )
                )
                return
            }
            5 -> {
                (payload as PageRepository).updateFlag(target as Boolean?, true)
                return
            }
            // Reports the current screen to the measurement service; a null target sends id 0 with
            // a null name and class. afterSend runs only after a successful send.
            6 -> {
                val screenTracker = payload as ScreenTracker
                val service = screenTracker.service
                val appContext = screenTracker.appContext as AppContext
                // Without a connected service, the screen is dropped and an error is logged.
                if (service == null) {
                    val loggers = appContext.loggers
                    AppContext.ensureComponent(loggers)
                    loggers.errorLog.log("Failed to send current screen to service")
                    return
                }
                try {
                    val screenInfo = target as ScreenInfo?
                    if (screenInfo == null) {
                        service.sendCurrentScreen(0L, null, null, appContext.context.packageName)
                    } else {
                        service.sendCurrentScreen(
                            screenInfo.id,
                            screenInfo.name,
                            screenInfo.className,
                            appContext.context.packageName
                        )
                    }
                    screenTracker.afterSend()
                    return
                } catch (e: RemoteException) {
                    // A RemoteException from the service is logged, and afterSend is skipped.
                    val loggers = (screenTracker.appContext as AppContext).loggers
                    AppContext.ensureComponent(loggers)
                    loggers.errorLog.logValue(e, "Failed to send current screen to the service")
                    return
                }
            }
            // Passes the tracker and a possibly null component name to handleComponent.
            7 -> {
                val type = payload as ServiceInfo
                val componentName = target as ComponentName?
                ScreenTracker.handleComponent(type.tracker, componentName)
                return
            }
            // Queues payload as a pending task on the event handler, creating the list on first
            // use, and then lets processPending work through the queue; this must happen on the
            // handler's worker thread.
            8 -> {
                val eventHandler = target as EventHandler
                eventHandler.checkStarted()
                val task2 = payload as Runnable
                eventHandler.scheduler().checkOnWorkerThread()
                if (eventHandler.pendingTasks == null) {
                    eventHandler.pendingTasks = ArrayList()
                }
                eventHandler.pendingTasks!!.add(task2)
                eventHandler.processPending()
                return
            }
            // Answers the receiver with whether the app's enabledFlag is set, treating a null flag
            // as false.
            9 -> {
                val measurementDynamiteService = payload as AppMeasurementDynamiteService
                val utils = measurementDynamiteService.e.utils
                AppContext.ensureInitialized(utils)
                val receiver = target as K_2?
                val appContext = measurementDynamiteService.e
                // For example, enabledFlag null or false gives false, and only true gives true.
                utils.returnBoolean(receiver, appContext.enabledFlag != null && appContext.enabledFlag!!)
                return
            }
            // Runs a continuation on a finished pending task and completes the executor task's
            // completion with the result, an exception or a cancellation.
            10 -> {
                // A cancelled source task cancels the completion without calling the continuation.
                if ((target as PendingTask as Completer).canceled) {
                    (payload as ExecutorTask).completion.setCanceled()
                    return
                }
                val result: Any?
                try {
                    result = (payload as ExecutorTask).continuation.transform(target as PendingTask)
                } catch (e: RuntimeExecutionException) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception, so
                    // the completion gets the original failure; otherwise the wrapper itself is
                    // set.
                    if (e.cause is Exception) {
                        (payload as ExecutorTask).completion.setException(e.cause as Exception)
                        return
                    }
                    (payload as ExecutorTask).completion.setException(e)
                    return
                } catch (e: Exception) {
                    (payload as ExecutorTask).completion.setException(e)
                    return
                }
                (payload as ExecutorTask).completion.setResult(result)
                return
            }
            // Calls the completion listener while holding the holder's lock, so the call is
            // serialized with other code that takes the same lock.
            11 -> {
                synchronized((payload as CallbackHolder).lock) {
                    ((payload as CallbackHolder).listener as CompletionListener).onComplete(target as PendingTask?)
                }
                return
            }
            // Works like kind 11 for a success listener, passing the task's outcome under the same
            // lock.
            12 -> {
                synchronized((payload as CallbackHolder).lock) {
                    ((payload as CallbackHolder).listener as SuccessListener).onSuccess((target as PendingTask).getOutcome())
                }
                return
            }
            // Runs the Callable and completes the Completer with its value. An Exception is passed
            // on as is, and any other Throwable, such as an Error, is wrapped in a
            // RuntimeException first.
            13 -> {
                val completer = target as Completer
                try {
                    completer.setResult((payload as Callable<*>).call())
                } catch (e: Exception) {
                    completer.setException(e)
                } catch (th: Throwable) {
                    completer.setException(RuntimeException(th))
                }
                return
            }
            // Hands a connection to a waiter that is still registered with standard priority: the
            // connection is retained, onReady is called and the waiter is removed. The target is
            // then released whether or not the waiter was found.
            14 -> {
                val waiter = target as ConnectionWaiter
                // The verifier check runs before any lock is taken.
                waiter.verifier.check()
                // The waiter's lock is taken before the target's monitor, and both are held for
                // the whole hand-off.
                synchronized(waiter.lock) {
                    synchronized((payload as ConnectionTarget)) {
                        // contains compares with equals, so this test depends on how ConnectionKey
                        // defines equality, not on identity.
                        if ((payload as ConnectionTarget).waiters.entries.contains(
                                ConnectionKey(
                                    target as ConnectionWaiter,
                                    Priority.standard
                                )
                            )
                        ) {
                            (payload as ConnectionTarget).connection.retain()
                            val connectionTarget = payload as ConnectionTarget
                            val readyWaiter = target as ConnectionWaiter
                            try {
                                readyWaiter.onReady(
                                    connectionTarget.connection,
                                    connectionTarget.origin,
                                    connectionTarget.reused
                                )
                            } catch (th: Throwable) {
                                // If onReady fails, the failure is wrapped in CallbackException
                                // and thrown, so removeWaiter and release are skipped and the
                                // waiter stays registered.
                                throw CallbackException(th)
                            }
                            (payload as ConnectionTarget).removeWaiter(target as ConnectionWaiter)
                        }
                        (payload as ConnectionTarget).release()
                    }
                }
                return
            }
            // Runs target on the current thread and logs and swallows any throwable it raises.
            // When settings ask for it, a strict-mode policy is turned on first that kills the
            // process on network access.
            15 -> {
                val settings = payload as ExecutorSettings
                if (settings.strictNetwork) {
                    // The policy is set on the current thread and is not reset after the runnable
                    // finishes.
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                try {
                    (target as Runnable).run()
                } catch (th: Throwable) {
                    // 6 is the value of Log.ERROR, so the message is written only when the tag is
                    // loggable at error level.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th)
                    }
                }
                return
            }
            // Applies a text change only if the tag's generation still matches the watcher's, so a
            // change scheduled for an older generation is dropped.
            16 -> {
                val watcherTag = (payload as EditTextWatcherAction).tag as EditTextTag
                val generation = watcherTag.generation
                val watcher = watcherTag.watcher as MarkwonTextWatcher
                if (generation == watcher.generation) {
                    val editText: EditText? = watcher.editText
                    if (editText != null) {
                        // applying stays true while onTextChanged runs and is reset in the finally
                        // block even if that call throws.
                        watcher.applying = true
                        try {
                            (target as EditTextWatcherAction).onTextChanged(editText.text)
                        } finally {
                            (watcherTag.watcher as MarkwonTextWatcher).applying = false
                        }
                    }
                }
                return
            }
            // Resumes a coroutine from a finished future. A cancelled future cancels the
            // continuation, an ExecutionException resumes it with the cause as a failure, and a
            // value resumes it normally.
            17 -> {
                val continuation = payload as CancellableContinuation<Any?>
                val future: Future<*> = target as ListenableTask<*>
                if (future.isCancelled) {
                    continuation.cancel()
                } else {
                    try {
                        continuation.resumeWith(Result.success(CompletionHolder.getValue(future)))
                    } catch (e: ExecutionException) {
                        continuation.resumeWith(Result.failure(e.cause!!))
                    }
                }
                return
            }
            // Completes a service binding. With a binder, a BinderMessenger is created, the state
            // becomes 2 and a ConnectTask is queued on the owner's executor; a null binder, or a
            // RemoteException while creating the messenger, fails the connector.
            18 -> {
                val serviceConnector = target as ServiceConnector
                val iBinder = payload as IBinder?
                synchronized(serviceConnector) {
                    if (iBinder != null) {
                        try {
                            serviceConnector.payload = BinderMessenger(iBinder)
                        } catch (e: RemoteException) {
                            serviceConnector.fail(e.message)
                            return
                        }
                        // The state changes before the ConnectTask is submitted, and both happen
                        // while the connector's monitor is held.
                        serviceConnector.state = 2
                        (serviceConnector.owner.payload as ScheduledExecutorService).execute(ConnectTask(serviceConnector, 0))
                        return
                    }
                    serviceConnector.fail("Null service connection")
                }
                return
            }
            // Starts constraint tracking for an active client state found by key, storing the
            // state and its tracking job under the same key from ButtonAnimator.keyOf.
            19 -> {
                val registry = (payload as ConnectionEntry).manager.registry
                val key = target as String?
                var state: ClientState? = null
                // Only the lookup runs under the registry lock; the state is used after that lock
                // is released.
                synchronized(registry.lock) {
                    val wrapper = registry.find(key)
                    state = wrapper?.state
                }
                // A missing or inactive state leaves both maps unchanged.
                if (state != null && state!!.isActive()) {
                    // Both maps are updated under the entry lock, so code holding that lock sees a
                    // state together with its job.
                    synchronized((payload as ConnectionEntry).lock) {
                        (payload as ConnectionEntry).statesById.put(ButtonAnimator.keyOf(state!!), state!!)
                        val entry = payload as ConnectionEntry
                        val job: Job = ConstraintsTrackerKt.trackConstraints(
                            entry.tracker,
                            state!!,
                            entry.executor.dispatcher,
                            entry
                        )
                        (payload as ConnectionEntry).jobsById.put(ButtonAnimator.keyOf(state!!), job)
                    }
                }
                return
            }
            20 -> {
                // Unregisters the payload's lifecycle callbacks from the application.
                val application = target as Application
                application.unregisterActivityLifecycleCallbacks(payload as Application.ActivityLifecycleCallbacks)
                return
            }
            // Attaches the session binder to each Bundle waiting in pendingExtras, clears the
            // list, and then sets the session token on the media browser service.
            21 -> {
                val holder = payload as MediaSessionHolder
                val callback = target as MediaSessionCallback
                val arrayList = holder.pendingExtras as ArrayList<Bundle>
                if (!arrayList.isEmpty()) {
                    val iInterface: IInterface? = callback.sessionInterface()
                    // If the session interface is null, the pending bundles are cleared without
                    // receiving a binder.
                    if (iInterface != null) {
                        val iterator = arrayList.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().putBinder("extra_session_binder", iInterface.asBinder())
                        }
                    }
                    arrayList.clear()
                }
                val mediaBrowserServiceImpl: MediaBrowserService = holder.service as MediaBrowserServiceImpl
                val token = callback.token as MediaSession.Token
                mediaBrowserServiceImpl.setSessionToken(token)
                return
            }
            // Removes the client connection registered under the messenger's binder and unlinks it
            // as a death recipient; nothing happens if no connection is registered under that
            // binder.
            22 -> {
                val iBinder = ((target as RefHolder).value as Messenger).binder
                val removed = ((payload as RefHolder).value as MediaBrowserRegistry).connections.remove(iBinder) as ClientConnection?
                if (removed != null) {
                    iBinder.unlinkToDeath(removed, 0)
                }
                return
            }
            // Finishes a sign-in. A failed result or a failed account resolution reports failure
            // on the connection. On success, the accessor and scopes are stored and, if the
            // connection is already connected, passed to onAccountReady. The client is
            // disconnected on every path.
            23 -> {
                val handler = payload as SignInHandler
                val reply = target as SignInReply
                val result = reply.result
                var accessor: AccountAccessor? = null
                // Code 0 counts as success for both the outer result and the account response.
                if (result.code == 0) {
                    val response = reply.accountResponse
                    Checks.checkNotNull(response)
                    val connectionResult = response.result
                    if (connectionResult.code != 0) {
                        val description = connectionResult.toString()
                        Log.wtf(
                            "SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: ".plus(description),
                            Exception()
                        )
                        handler.connection.onFailed(connectionResult)
                        handler.client.disconnect()
                        return
                    }
                    val apiConnection = handler.connection
                    val binder = response.accessorBinder
                    // queryLocalInterface returns the local object when the binder lives in this
                    // process; otherwise calls go through AccountAccessorProxy.
                    if (binder != null) {
                        val flags = ServiceConstants.defaultFlags
                        val queryLocalInterface =
                            binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                        accessor = if (queryLocalInterface is AccountAccessor) {
                            queryLocalInterface
                        } else {
                            AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2)
                        }
                    }
                    val set = handler.scopes
                    // A missing binder or null scopes fail the connection with ConnectionInfo(4)
                    // instead of reporting the account as ready.
                    if (accessor != null && set != null) {
                        apiConnection.accessor = accessor
                        apiConnection.scopes = set
                        if (apiConnection.connected) {
                            (apiConnection.client as SignInCallbacks).onAccountReady(accessor, set)
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                        apiConnection.onFailed(ConnectionInfo(4))
                    }
                } else {
                    handler.connection.onFailed(result)
                }
                handler.client.disconnect()
                return
            }
            // Runs payload, and then in the finally block asks the LockedRunner, under its lock,
            // to start the next item, so the chain continues even when the runnable throws.
            24 -> {
                try {
                    (payload as Runnable).run()
                } finally {
                    synchronized((target as LockedRunner).lock) {
                        (target as LockedRunner).runNext()
                    }
                }
                return
            }
            // Forwards target, as a Throwable, to the observer's onError.
            25 -> {
                ((payload as LaunchpadRepository).observer as SupportHolder).onError(target as Throwable)
                return
            }
            // Schedules the task on the WorkScheduler and stores the returned disposable in the
            // task's slot through ResourceSlots.assign.
            26 -> {
                val scheduledTask = target as ScheduledTask
                val slot = scheduledTask.slot
                val disposable = (payload as WorkScheduler).scheduleDirect(scheduledTask)
                ResourceSlots.assign(slot, disposable)
                return
            }
            // Adds target to the manager's observer list, creating the list on first use.
            27 -> {
                val registry = (payload as SupportManager).registry
                if (registry.list == null) {
                    registry.list = ObserverList()
                }
                registry.list!!.add(target as Observer)
                return
            }
            else -> {
                // Every kind without its own branch, including negative values, ends here and
                // passes payload to target's accept.
                val consumer = target as ListenerDispatcher
                consumer.accept(payload)
                return
            }
        }
    }

    /**
     * For kind 0, builds a description that names this class and holds the callback in the
     * helper's chain; every other kind uses the default Object toString.
     */
    override fun toString(): String {
        when (kind) {
            0 -> {
                val helper = LaunchpadRepository(TaskRunnable::class.java.simpleName)
                val task = payload as Action1<*>
                // Appends a value holder for the callback to the end of the helper's chain.
                val holder = LazyLoader(27, false)
                (helper.tail as LazyLoader).next = holder
                // The tail moves to the new holder, so a later append links after it.
                helper.tail = holder
                holder.value = task
                return helper.toString()
            }
            else -> return super.toString()
        }
    }
}

/*
 * Routes many unrelated callback interfaces through one class, where the kind code given at
 * construction picks a branch and first and second are cast to the types that branch needs.
 * Methods that switch on kind (call, accept, attachCompleter, execute, runOn, onImageAvailable,
 * run) serve several kinds each, while the other overrides ignore kind and always use one pairing.
 * The STOMP path chains instances: accept on an open event sends a CONNECT frame and hands a kind
 * 10 instance to an observer of the send completion, and that instance's run publishes the open
 * event. Casting first or second to the wrong type for a kind throws ClassCastException, so each
 * kind must be constructed with its matching values.
 */
package app.onboarding

import app.adapters.AsyncAdapter
import app.chat.ChatController
import app.collections.ReadOnlyList
import app.common.FutureCallbackHolder
import app.common.WrappedImageSource
import app.concurrent.CompleterAttacher
import app.concurrent.ResultCompleter
import app.dispatch4.CaptureCallbackRegistry
import app.dispatch4.CaptureSettings
import app.dispatch4.ImageAvailableListener
import app.dispatch4.ImageSource
import app.emitters.Emitter
import app.events.Event
import app.events.EventListener
import app.frames.Frame
import app.frames.Header
import app.frames.SocketEvent
import app.functions.Action
import app.functions.ValueConsumer
import app.futures.AsyncTransform
import app.futures.FailedFuture
import app.futures.FutureChain
import app.futures.FutureUtils
import app.gl.GlChecks
import app.gl.TextureFormat
import app.guard.GuardedSection
import app.helpers.BoundTask
import app.helpers.Strings
import app.imagecapture.CaptureTask
import app.imagecapture.CaptureUseCase
import app.lambdas.Producer
import app.logging.DropReason
import app.mediautil.Checks
import app.mediautil.ListenerEvent
import app.mediautil.MediaLog
import app.observers.ActionObserver
import app.persistence.DatabaseFunction
import app.persistence.EventMetadata
import app.persistence.EventStore
import app.persistence.PersistedEvent
import app.player.BundleListHolder
import app.player.CommandSet
import app.player.ControllerRunnable
import app.player.PlayableItem
import app.player.PlayerListener
import app.player.TimelineWindow
import app.preview.CaptureCompleter
import app.preview.TextureViewPreview
import app.preview.ViewController
import app.priorities.DeliveryPriority
import app.processing.CompleterCallback
import app.processing.EffectProcessor
import app.provider.CameraProviderState
import app.reactive.SubscribeHandler
import app.results.ActionResult
import app.scheduling.Uploader
import app.session.ControllerEvent
import app.session.ControllerHandle
import app.session.ControllerImpl
import app.session.ControllerInfoTask
import app.session.ControllerTask
import app.session.CustomCommand
import app.session.LegacyStub
import app.session.PlayerSnapshot
import app.session.SessionBinder
import app.session.SessionCall
import app.session.SessionCommandSet
import app.session.SnapshotDelta
import app.session.SnapshotMerger
import app.session.TakePictureResolver
import app.stomp.StompSession
import app.support.ExecutorProvider
import app.support.ListenableResult
import app.support.Logger
import app.tasks.CameraInitTask
import app.tasks.CameraRuntime
import app.tasks.CameraSurfaceRequest
import app.tasks.TrackedImageSource
import app.tasks.TransformInfo
import app.tasks.TransformListener
import app.transport.EventBuilder
import app.transport.EventContext
import app.work.CancelFlag
import app.work.SameThreadExecutor
import app.workspec.ForegroundRequest
import app.runnables.GuardedRunnable
import com.quaranix.messenger.android.feature.home.stories.ui.creation.CameraActivity
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.network.WebSocketService
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.RxConvertKt
import kotlin.coroutines.CoroutineContext
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback implementation; [kind] selects the behaviour and [first] and [second]
 * hold the values it works on.
 */
class EventDispatchTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) :
        ValueConsumer,
        EventListener,
        CompleterAttacher,
        ImageAvailableListener,
        SubscribeHandler,
        TransformListener,
        Action,
        AsyncTransform,
        GuardedSection,
        DatabaseFunction,
        ListenerEvent,
        SessionCall,
        ControllerTask,
        ControllerInfoTask {

    /**
     * Builds the kind 21 instance that attachCompleter uses to register a capture callback; the
     * view controller argument is not stored, only the registry and the shared result list.
     */
    constructor(
        viewController: ViewController,
        callbacks: CaptureCallbackRegistry,
        captureResults: ArrayList<Any?>
    ) : this(21, callbacks, captureResults)

    /**
     * Builds the kind 24 instance, for which call sends the custom command through the binder with
     * an empty extras bundle.
     */
    constructor(controller: ControllerImpl, command: CustomCommand) : this(24, controller, command) {
        val bundle = Bundle.EMPTY
    }

    /**
     * Builds the kind 18 instance, for which attachCompleter runs the producer on the given
     * executor with a cancellation flag.
     */
    constructor(executor: Executor, block: Producer) : this(18, executor, block)

    /**
     * Reads the quality and rotation options from the first settings entry in second and starts a
     * picture resolver on the use case's pipeline processor, wrapped as a future. Only element 0
     * of the list is consulted for both options.
     */
    override fun apply(t: Any?): ListenableResult {
        val td = first as CaptureTask
        val fileSaver = second as ArrayList<*>
        val owner = td.holder
        val qualityOptions = (fileSaver[0] as CaptureSettings).options
        // Missing options fall back to their defaults.
        val isoGain = (try {
            // retrieveOption signals an absent option with IllegalArgumentException, which the
            // catch turns into 100.
            qualityOptions.retrieveOption(CaptureSettings.OPTION_QUALITY)
        } catch (e: IllegalArgumentException) {
            100
        }) as Int
        val rotationOptions = (fileSaver[0] as CaptureSettings).options
        // An absent rotation option leaves finalExp at 0, so settings carrying neither option
        // yield a resolver built with 100 and 0.
        val finalExp = (try {
            rotationOptions.retrieveOption(CaptureSettings.OPTION_ROTATION)
        } catch (e: IllegalArgumentException) {
            0
        }) as Int
        // When the use case has no pipeline yet, the failure is returned as an already failed
        // future instead of being thrown, so callers see it through the same future path.
        val res = (owner.target as CaptureUseCase).pipeline?.let { s ->
            FutureUtils.wrap(
                com.bumptech.glide.c_2.m(TakePictureResolver(isoGain, finalExp, s.processor as EffectProcessor))
            )
        } ?: run {
            FailedFuture(Exception("Failed to take picture: pipeline is not ready."), 1)
        }
        return res
    }

    /**
     * Loads up to config.loadBatchSize events for the query's own priority first, then tops up
     * from the other priorities until the batch is full, and finally attaches each event's stored
     * metadata rows.
     */
    override fun applyTo(db: Any?): Any {
        val c = first as EventStore
        val query = second as EventContext
        val config = c.config

        // The first load uses the query unchanged, with the full batch size as its limit.
        var matchingEvents = c.loadEvents((db as SQLiteDatabase), query, config.loadBatchSize)

        // Iterating values() gives declaration order, so earlier-declared priorities are tried
        // first when topping up.
        val orderedPriorities = DeliveryPriority.values()
        for (priority in orderedPriorities) {
            // The query's own priority is skipped because it was already loaded above; without
            // this its events would be read twice.
            if (priority != query.priority) {
                // Example with a batch size of 10: if the query's priority yields 7 events,
                // remaining is 3 for the next priority; once 10 are loaded, remaining is 0 and the
                // loop breaks at the next priority it reaches.
                val remaining: Int = config.loadBatchSize - matchingEvents.size
                if (remaining > 0) {
                    matchingEvents.addAll(
                        c.loadEvents(
                            db,
                            query.withPriority(priority),
                            remaining
                        )
                    )
                } else {
                    break
                }
            }
        }

        // Metadata rows are grouped per event id so each event is rebuilt once, however many rows
        // it has.
        val eventMetadataMap: HashMap<Long?, HashSet<EventMetadata>> =
            HashMap<Long?, HashSet<EventMetadata>>()
        // The selection is built as one IN list of all loaded ids, for example ids 4, 9 and 12
        // give event_id IN (4,9,12), so a single query fetches metadata for the whole batch.
        val idList = StringBuilder("event_id IN (")

        for (i in 0 until matchingEvents.size) {
            idList.append((matchingEvents[i] as PersistedEvent).id)
            if (i < matchingEvents.size - 1) idList.append(',')
        }
        idList.append(')')

        val cursor: Cursor = db.query(
            "event_metadata",
            arrayOf<String?>("event_id", "name", "value"),
            idList.toString(),
            null,
            null,
            null,
            null
        )
        // The cursor is closed in finally so it is released even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var eventMetadata = eventMetadataMap.get(eventId)

                // The first row for an id creates its set; later rows for the same id add to that
                // set.
                if (eventMetadata == null) {
                    eventMetadata = HashSet<EventMetadata>()
                    eventMetadataMap.put(eventId, eventMetadata)
                }
                eventMetadata.add(
                    EventMetadata(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
        } finally {
            cursor.close()
        }

        // A list iterator is used so each event can be replaced in place while batch order is
        // kept; events with no metadata rows are left unchanged.
        val eventIterator = matchingEvents.listIterator()
        while (eventIterator.hasNext()) {
            val eventRow = eventIterator.next() as PersistedEvent
            val eventId = eventRow.id
            if (eventMetadataMap.containsKey(eventId)) {
                val r: EventBuilder = eventRow.event.toBuilder()
                for (v in eventMetadataMap.get(eventId)!!) {
                    r.addMetadata(v.key, v.value)
                }
                // The replacement keeps the original id and context and only swaps in the event
                // rebuilt with its metadata.
                eventIterator.set(
                    PersistedEvent(
                        eventId,
                        eventRow.context,
                        r.build()
                    )
                )
            }
        }
        return matchingEvents
    }

    /**
     * Sends a controller request over the session binder, passing i through unchanged; kind 24
     * sends a custom command, kind 25 sends a list of items, and every other kind sets a single
     * item. mediaSession must not be null, since each branch dereferences it with !!.
     */
    @Throws(RemoteException::class)
    override fun call(mediaSession: SessionBinder?, i: Int) {
        when (kind) {
            24 -> {
                val c = first as ControllerImpl
                val t = second as CustomCommand
                mediaSession!!.sendCommand(c.stub, i, t.toBundle(), Bundle.EMPTY)
            }

            25 -> {
                val c = first as ControllerImpl
                val `object` = second as List<PlayableItem>
                val flatMap = c.stub
                // Each item is converted to a bundle and collected into a read-only list, which is
                // wrapped in a holder for the binder call.
                val b = ReadOnlyList.builder()
                for (j in `object`.indices) {
                    b.add(`object`.get(j).toBundle(true))
                }
                val build = b.build()
                mediaSession!!.setItems(flatMap, i, BundleListHolder(build), true)
            }

            else -> {
                // The else branch expects second to be a non-null item; a null item throws at the
                // !! below.
                val c = first as ControllerImpl
                val `object` = second as PlayableItem?
                mediaSession!!.setItem(c.stub, i, `object`!!.toBundle(true), true)
            }
        }
    }

    /**
     * Kind 0 finishes a login for the onboarding model; every other kind treats value as a socket
     * event for a STOMP session, with second as optional extra CONNECT headers.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val login = first as OnboardingViewModel
                val mdn = second as String
                val settings = login.settings
                val resetStep = login.resetStep
                val username = mdn.toString()
                // The username from second is stored and sso_login is set to false before any
                // follow-up step runs.
                settings.store.string("username", "").put(username)
                val store = settings.store
                store.boolean("sso_login", false).put(false)
                // afterLogin is launched in the model's coroutine scope, so accept does not wait
                // for it; busy is cleared right after launching.
                login.viewModelScope.launch { login.afterLogin() }
                login.busy.i(false)
                // A required password change takes precedence: the session refresh, push
                // registration, sync scheduling and result publishing below are skipped and only
                // the reset step is set.
                if (settings.mustChangePassword()) {
                    resetStep.i(OnBoardingResetStep.ENFORCE_PASSWORD_CHANGE)
                } else {
                    login.sessionRefresher.refresh()
                    login.pushRegistrar.register()
                    login.syncScheduler.schedule()
                    login.resultPublisher.publish(ActionResult(12))
                    // The terms step is shown only when terms exist and are still pending;
                    // otherwise navigation goes straight to HOME.
                    if (settings.hasTermsOfUse() && settings.termsPending()) {
                        resetStep.i(OnBoardingResetStep.AGREE_TOU)
                    } else {
                        login.navigation.i(OnBoardingNavTarget.HOME)
                    }
                }
            }

            else -> {
                val session = first as StompSession
                val subscription = second as List<Header>?
                val response = value as SocketEvent
                val config = session.config
                // Branches on the ordinal of the event type: 0 is handled as the socket opening, 1
                // as a plain close and 2 as a close with error; any other ordinal is ignored.
                when (response.type.ordinal) {
                    0 -> {
                        // The CONNECT frame advertises versions 1.1 and 1.2 and a heart-beat
                        // header built from the configured heartbeat, and caller-supplied headers
                        // are appended after these defaults.
                        val headers = ArrayList<Header>()
                        headers.add(Header("accept-version", "1.1,1.2"))
                        headers.add(Header("heart-beat", Strings.concat(StringBuilder(), ",0", config.heartbeat)))
                        if (subscription != null) {
                            headers.addAll(subscription)
                        }
                        // The open event is not published here: it is wrapped in a kind 10
                        // instance that is handed to an observer of the send completion, whose run
                        // branch publishes it.
                        val completion = session.socket.send(Frame("CONNECT", null, headers).encode())
                        val next = EventDispatchTask(10, session, response)
                        completion.subscribe(ActionObserver(next))
                    }

                    1 -> {
                        Log.d("e", "Socket closed")
                        session.onSocketClosed()
                    }

                    2 -> {
                        Log.d("e", "Socket closed with error")
                        // Unlike a plain close, an error close does not call onSocketClosed; the
                        // event is passed to the session's event subscribers instead.
                        session.events.onNext(response)
                    }
                }
            }
        }
    }

    /**
     * Chooses the YUV input format only when the camera has a transform and the update also
     * reports a camera transform, otherwise the default format, and rebuilds the renderer program
     * only when that choice differs from the current one.
     */
    override fun onTransformUpdate(info: TransformInfo) {
        val pipeline = first as EffectProcessor
        val cameraEffect = second as CameraSurfaceRequest
        val targetFormat = if (((cameraEffect.camera.hasTransform()) && info.hasCameraTransform)
        ) TextureFormat.YUV
        else TextureFormat.DEFAULT
        val streamConfig = pipeline.renderer
        // These checks require the renderer to be initialized and the call to be on its GL thread
        // before its format state is touched.
        GlChecks.checkInitialized(streamConfig.initialized as AtomicBoolean, true)
        GlChecks.checkThread(streamConfig.glThread as Thread)
        // Comparing first avoids rebuilding the program on every transform update when the format
        // is unchanged.
        if (streamConfig.inputFormat as TextureFormat != targetFormat) {
            streamConfig.inputFormat = targetFormat
            streamConfig.rebuildProgram(streamConfig.programState)
        }
    }

    /**
     * Starts asynchronous work that will finish the given completer and returns a label describing
     * it; kinds differ in which work is started and where the completer is kept.
     */
    override fun attachCompleter(completer: ResultCompleter): Any? {
        when (kind) {
            3 -> {
                val cameraX = first as CameraRuntime
                val activity = second as CameraActivity
                val cameraExecutor = cameraX.executor
                // The timestamp is taken before scheduling, so the init task receives the time
                // creation was requested rather than the time it starts running.
                val cameraCreationTimestamp = SystemClock.elapsedRealtime()
                cameraExecutor.execute(
                    CameraInitTask(
                        cameraX,
                        activity,
                        cameraExecutor,
                        1,
                        completer,
                        cameraCreationTimestamp
                    )
                )
                return "CameraX initInternal"
            }

            21 -> {
                val td = first as CaptureCallbackRegistry
                val captureResults = second as ArrayList<Any?>
                // The completer wrapper is both stored in the shared result list and registered
                // with the registry, so the caller can reach the pending result through the list
                // as well as through the callback.
                val requestFuture = CaptureCompleter(completer, td)
                captureResults.add(requestFuture)
                td.addCallback(
                    ExecutorProvider.direct(),
                    requestFuture
                )
                return "waitForCaptureResult"
            }

            5 -> {
                val surfaceRequest = first as CameraSurfaceRequest
                val surfaceToComplete = second as AtomicReference<Any?>
                // Nothing is started here: the completer is only published through the reference
                // for later completion, and the label includes the request's hash code to tell
                // requests apart.
                surfaceToComplete.set(completer)
                return "SurfaceRequest-surface-recreation(${surfaceRequest.hashCode()})"
            }

            13 -> {
                val cameraXProvider = this.first as CameraProviderState
                val cameraX = this.second as CameraRuntime
                // The chain is built under the provider lock so it starts from the shutdown future
                // current at this moment, and initialization is chained to run after that future
                // completes.
                synchronized(cameraXProvider.lock) {
                    val chain = FutureChain.from(cameraXProvider.shutdownFuture)
                    val initTask = BoundTask(cameraX, 20)
                    val adapter = AsyncAdapter(initTask, 5)
                    val executor = ExecutorProvider.direct()
                    val initFuture = FutureUtils.transformAsync(chain, adapter, executor)
                    // The callback holder receives the completer and the runtime, so the outcome
                    // of the chained initialization is reported to the completer.
                    FutureUtils.addCallback(
                        initFuture,
                        FutureCallbackHolder(12, completer, cameraX, false),
                        ExecutorProvider.direct()
                    )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }

            17 -> {
                val executor = first as Executor
                val workSpec = second as ForegroundRequest
                // The flag is set by a cancellation listener on the completer, and the guarded
                // runnable receives the same flag, so a cancellation that arrives before the work
                // runs is visible to it.
                val cancelled = AtomicBoolean(false)
                completer.addCancellationListener(CancelFlag(cancelled, 0), SameThreadExecutor.INSTANCE)
                executor.execute(
                    GuardedRunnable(
                        18,
                        cancelled,
                        completer,
                        workSpec
                    )
                )
                return "setForegroundAsync"
            }

            // Same pattern as kind 17, but the runnable runs the producer and the returned label
            // is Unit rather than a string.
            18 -> {
                val exec = first as Executor
                val future = second as Producer
                val cancelled = AtomicBoolean(false)
                completer.addCancellationListener(CancelFlag(cancelled, 1), SameThreadExecutor.INSTANCE)
                exec.execute(
                    GuardedRunnable(
                        cancelled,
                        completer,
                        future
                    )
                )
                return Unit
            }

            else -> {
                val request = first as TextureViewPreview
                val surface = second as Surface
                Logger.debug("TextureViewImpl", "Surface set on Preview.")
                // The completer is passed inside the callback given to provideSurface, so it
                // finishes when the surface request reports its result for this surface.
                request.surfaceRequest.provideSurface(surface, ExecutorProvider.direct(), CompleterCallback(completer, 5))
                return "provideSurface[request=" + request.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Removes the first timeline window whose media id equals the requested one; nothing happens
     * when the id is empty, when command 17 is unavailable, or when no window matches.
     */
    override fun runFor(c: ControllerHandle) {
        val mediaSessionLegacyStub = first as LegacyStub
        val request = second as QueueItemDescription
        val mediaId = request.mediaId
        if (TextUtils.isEmpty(mediaId)) {
            MediaLog.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null")
            return
        }
        val player = mediaSessionLegacyStub.session.player
        if (!player.isCommandAvailable(17)) {
            MediaLog.warn(
                "MediaSessionLegacyStub",
                "Can't remove item by ID without COMMAND_GET_TIMELINE being available"
            )
            return
        }

        val timeLine = player.currentTimeline()
        // One window object is passed to getWindow for every index rather than allocating one per
        // window.
        val window = TimelineWindow()
        for (i in 0 until timeLine.windowCount()) {
            if (TextUtils.equals(
                    timeLine.getWindow(
                        i,
                        window,
                        0L
                    ).mediaItem.mediaId, mediaId
                )
            ) {
                // Only the first match is removed and the method returns, so later windows with
                // the same id remain.
                player.removeItem(i)
                return
            }
        }
    }

    /**
     * Kind 14 deletes stored events by id; any other kind records dropped-event counts per key
     * from the map. Both branches return null.
     */
    override fun execute(): Any? {
        when (kind) {
            14 -> {
                val c = first as Uploader
                val idsToDelete = second as Iterable<Long?>
                val i = c.eventStore as EventStore
                // An empty id collection skips the statement entirely, so no DELETE is compiled
                // when there is nothing to remove.
                if (idsToDelete.iterator().hasNext()) {
                    val deleteEventsSql = "DELETE FROM events WHERE _id in " +
                            EventStore.formatIds(idsToDelete)
                    i.writableDatabase().compileStatement(deleteEventsSql)
                        .execute()
                }
                return null
            }

            else -> {
                val c = first as Uploader
                val countMap = second as HashMap<String, Int>
                // Each map entry becomes one dropped-count record under INVALID_PAYLOD with its
                // key; for example an entry with key k and value 3 records 3 drops for k.
                for (entry in countMap.entries) {
                    val manager = c.metricsStore
                    (manager as EventStore).recordDropped(
                        (entry.value as Int).toLong(),
                        DropReason.INVALID_PAYLOD,
                        entry.key
                    )
                }
                return null
            }
        }
    }

    /**
     * Fans one event out to two listeners in fixed order: first receives it before second, and an
     * exception from first stops delivery to second.
     */
    override fun onEvent(event: Event?) {
        val observer1 = first as EventListener
        val observer2 = second as EventListener
        observer1.onEvent(event)
        observer2.onEvent(event)
    }

    /**
     * Kind 27 applies a new player snapshot and delta to the controller; any other kind applies
     * new session and player command sets. Both do nothing when the controller is not connected.
     */
    override fun runOn(c: ControllerImpl) {
        when (kind) {
            27 -> {
                var newPlayerInfo = first as PlayerSnapshot
                var newTimeline = second as SnapshotDelta
                if (c.isConnected()) {
                    val oldPlayer = c.pendingSnapshot
                    // A snapshot held back earlier is merged with the incoming one first, so
                    // deferred updates are folded in rather than lost, and the pending slots are
                    // then cleared.
                    if (oldPlayer != null && c.pendingDelta != null) {
                        val update =
                            SnapshotMerger.merge(
                                oldPlayer,
                                c.pendingDelta!!,
                                newPlayerInfo,
                                newTimeline,
                                c.availableCommands
                            )
                        newPlayerInfo = update.first as PlayerSnapshot
                        newTimeline = update.second as SnapshotDelta
                    }

                    c.pendingSnapshot = null
                    c.pendingDelta = null

                    // While requests are still pending, the snapshot is parked in the pending
                    // slots instead of being applied; the next update merges it in through the
                    // branch above.
                    if (c.pendingRequests.isEmpty()) {
                        val oldPlayerInfo = c.playerSnapshot
                        // Only the merged snapshot from this result is used; the merged delta is
                        // not kept.
                        val update =
                            SnapshotMerger.merge(
                                oldPlayerInfo,
                                SnapshotDelta.NONE,
                                newPlayerInfo,
                                newTimeline,
                                c.availableCommands
                            )
                        val updatedPlayerInfo = update.first as PlayerSnapshot
                        c.playerSnapshot = updatedPlayerInfo

                        // Each reason below is null unless the value it is tied to changed, for
                        // example equal old and new positions give a null discontinuity reason.
                        // This position check compares against newPlayerInfo before the merge,
                        // while the later checks compare against the merged snapshot.
                        val discontinuityReason = if (
                            (oldPlayerInfo.oldPosition == newPlayerInfo.oldPosition) &&
                            (oldPlayerInfo.newPosition == newPlayerInfo.newPosition)
                        ) null else updatedPlayerInfo.discontinuityReason

                        val mediaItemTransitionReason =
                            if (Objects.equals(oldPlayerInfo.currentItem(), updatedPlayerInfo.currentItem())
                        ) null else updatedPlayerInfo.itemTransitionReason

                        val positionDiscontinuityReason = if (oldPlayerInfo.positionState != updatedPlayerInfo.positionState
                        ) updatedPlayerInfo.positionDiscontinuityReason else null

                        // The timeline reason is reported when either the reason or the timeline
                        // version differs, so a new version with the same reason still counts as a
                        // change.
                        val timelineChangeReason = if ((oldPlayerInfo.timelineChangeReason != updatedPlayerInfo.timelineChangeReason
                                        ) || (oldPlayerInfo.timelineVersion != updatedPlayerInfo.timelineVersion
                                        )
                        ) updatedPlayerInfo.timelineChangeReason else null

                        c.updatePlayerSnapshot(
                            oldPlayerInfo,
                            updatedPlayerInfo,
                            positionDiscontinuityReason,
                            timelineChangeReason,
                            discontinuityReason,
                            mediaItemTransitionReason
                        )
                    } else {
                        c.pendingSnapshot = newPlayerInfo
                        c.pendingDelta = newTimeline
                    }
                }
            }

            else -> {
                val newTracks = first as SessionCommandSet
                val newCueGroup = second as CommandSet

                val callbacks = c.host
                if (c.isConnected()) {
                    // Returns early when neither set changed, so a repeated update notifies
                    // nobody.
                    val cueGroupChanged = !Objects.equals(c.sessionPlayerCommands, newCueGroup)
                    val tracksChanged = !Objects.equals(c.sessionCommands, newTracks)
                    if (!cueGroupChanged && !tracksChanged) {
                        return
                    }

                    c.sessionCommands = newTracks

                    val invokeUnavailableCommandsChangedCallback: Boolean
                    // Available commands are recomputed only when the player commands changed, and
                    // the unavailable-commands event fires only if the recomputed set differs from
                    // the previous one.
                    if (cueGroupChanged) {
                        c.sessionPlayerCommands = newCueGroup
                        val previousAvailableCommands = c.availableCommands
                        c.availableCommands = ControllerImpl.resolveCommands(
                            newCueGroup,
                            c.intrinsicCommands
                        )
                        invokeUnavailableCommandsChangedCallback =
                            !c.availableCommands.equals(previousAvailableCommands)
                    } else {
                        invokeUnavailableCommandsChangedCallback = false
                    }

                    val invokeEventsCallback: Boolean
                    val derivedListChanged: Boolean
                    // Layout and buttons depend on both the session commands and the available
                    // commands, so they are re-resolved when either changed; buttons are resolved
                    // from the layout assigned just before, so layout must be set first.
                    if (tracksChanged || invokeUnavailableCommandsChangedCallback) {
                        val previousAudioAttributes = c.resolvedLayout
                        val previousPlayWhenReady = c.resolvedButtons
                        c.resolvedLayout =
                            ControllerImpl.resolveLayout(c.requestedLayout, c.commandButtons, newTracks, c.availableCommands, c.sessionFlag)
                        c.resolvedButtons =
                            ControllerImpl.resolveButtons(c.resolvedLayout, c.commandButtons, c.sessionFlag, newTracks, c.availableCommands)
                        invokeEventsCallback = !c.resolvedLayout.equals(previousAudioAttributes)
                        derivedListChanged = !c.resolvedButtons.equals(previousPlayWhenReady)
                    } else {
                        invokeEventsCallback = false
                        derivedListChanged = false
                    }

                    // Notifications go out in fixed order: the command event through listeners
                    // with code 13, then the session-commands runnable, then the layout runnable
                    // with code 26.
                    if (invokeUnavailableCommandsChangedCallback) {
                        c.listeners.send(
                            13,
                            ControllerEvent(c, 6)
                        )
                    }
                    if (tracksChanged) {
                        callbacks.post(ControllerRunnable(c, newTracks))
                    }
                    if (derivedListChanged) {
                        // When the derived button list changed, nothing is posted; this check
                        // throws unless the current thread's looper is the host handler's looper.
                        Checks.checkState(Looper.myLooper() == callbacks.handler.looper)
                    }
                    if (invokeEventsCallback) {
                        callbacks.post(ControllerRunnable(c, 26))
                    }
                }
            }
        }
    }

    /**
     * Forwards an item transition to the listener, with first as the item and second as the
     * integer argument.
     */
    override fun invoke(callback: Any?) {
        (callback as PlayerListener).onItemTransition(
            (first as PlayableItem),
            second as Int
        )
    }

    /**
     * Bridges the flow in second to the emitter, using the coroutine context in first.
     */
    override fun subscribe(observer: Emitter) {
        val coroutineContext = first as CoroutineContext
        RxConvertKt.a(coroutineContext, (second as Flow<*>), observer)
    }

    /**
     * Ignores the image source it is given and forwards the source stored in first to the listener
     * in second; kind 4 expects a tracked source and every other kind a wrapped one.
     */
    override fun onImageAvailable(observer: ImageSource?) {
        when (kind) {
            4 -> {
                val cameraXRead = first as TrackedImageSource
                val observers = second as ImageAvailableListener
                observers.onImageAvailable(cameraXRead)
            }

            else -> {
                val reporter = first as WrappedImageSource
                val observers = second as ImageAvailableListener
                observers.onImageAvailable(reporter)
            }
        }
    }

    /**
     * Kind 10 publishes the stored socket event to the STOMP session's subscribers once the
     * CONNECT send path reaches it; kind 19 publishes the response as a one-element list on the
     * service's channel updates; any other kind sends the string in second through the chat
     * controller.
     */
    override fun run() {
        when (kind) {
            10 -> {
                val c = first as StompSession
                val response = second as SocketEvent
                Log.d("e", "Publish open")
                c.events.onNext(response)
            }

            19 -> {
                val service = first as WebSocketService
                val response = second as ChannelResponse
                service.channelUpdates().publish(listOf(response))
            }

            else -> {
                val c = first as ChatController
                val message = second as String
                c.messages.send(message)
            }
        }
    }
}

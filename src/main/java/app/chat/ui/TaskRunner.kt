/*
 * Packs many unrelated one-shot jobs into a single Runnable: run() switches on kind, casts target
 * to the type that job expects and acts on it, so a target of the wrong type fails at the cast.
 * Most branches are one call or a guarded state change. The longer ones fold queued keyboard
 * commands, write marked key-value data, load emoji font metadata through loadEmojiMetadata, send
 * a socket heartbeat, retry video setup, and diff semantics snapshots for content capture. The
 * runner itself keeps no state beyond target and kind.
 */
package app.chat.ui

import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import app.actions.EmptyAction
import app.camera.CameraLink
import app.camera.CameraTask
import app.camera.StreamConfig
import app.capture.CaptureEvent
import app.capture.CaptureEventType
import app.capture.ContentCaptureController
import app.cards.CardTracker
import app.common.SemanticsLookup
import app.common.TripleHolder
import app.compose.SemanticsNodeEntry
import app.compose.SemanticsSnapshot
import app.core.MetadataRepository
import app.core.ValueHolder
import app.dispatch2.DispatchTask
import app.emoji.FontMetadataLoader
import app.encoding.EncoderTask
import app.errors.Failures
import app.events.EventAction
import app.events.SearchController
import app.exceptions.ExceptionFactory
import app.futures.CancellableFuture
import app.futures.ResultCompleter
import app.input.KeyboardCommand
import app.input.KeyboardController
import app.keyboard.KeyboardProxy
import app.keys.KeysMap
import app.layout.LayoutScheduler
import app.media.EntryMap
import app.media.MediaEntry
import app.media.MediaProcessor
import app.media.MediaResource
import app.media.PendingResult
import app.metadata.KeyValueStore
import app.metadata.MetadataStore
import app.pipeline.PairHolder
import app.pipeline.PipelineNode
import app.queue.QueueProcessor
import app.quirks.QuirkRegistry
import app.reactive.CompletableOperation
import app.recording.EncoderSession
import app.recording.RetryState
import app.recording.VideoRecorder
import app.requests.PendingRequest
import app.screens.ScreenFragment
import app.screens.ScreenHost
import app.semantics.Properties
import app.semantics.PropertyKey
import app.sessions.SessionImpl
import app.socket.HeartbeatTask
import app.socket.MessageFilter
import app.sources.CompletableSource
import app.streams.FilterStream
import app.streams.FirstElementStream
import app.support.SupportUtils
import app.sync.SyncJob
import app.text.AnnotatedText
import app.threading.ThreadChecks
import app.tracing.Tracing
import app.transfer.TransferHandle
import app.typeface.TypefaceCreator
import app.video.VideoSpec
import app.view.ResetRequest
import app.view.StopRequest
import app.writers.KeyWriter
import com.google.android.material.carousel.CarouselLayoutManager
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * target and kind are fixed at construction, so an instance repeats the same job every time run()
 * is called; branch 1 clears its completer after use, so a second run there does nothing.
 */
class TaskRunner(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * Loads font info, builds a typeface and a mapped font buffer, wraps them in a
     * MetadataRepository and reports it through the loader's callback; any Throwable along the
     * way, a non-zero result code included, is reported through onFailed instead, and cleanUp runs
     * after either outcome.
     */
    private fun loadEmojiMetadata() {
        val loader = target as FontMetadataLoader
        // A null callback leaves nobody to report to, so the load is skipped entirely; the check
        // is taken under the same lock that guards the callback calls below.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any non-zero code becomes an exception so it reaches the catch block; for example a
            // code of 3 produces the message "fetchFonts result is not OK. (3)".
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val repository = try {
                // Trace sections nest: buildTypeface opens here and closes in the outer finally,
                // while createFromFontInfo and MetadataRepo.create each close in their own
                // finally, so begin and end calls stay paired even when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(fontInfo)
                Trace.beginSection(Tracing.sectionName("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceCreator.impl.createTypeface(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = SupportUtils.mmap(loader.context, fontInfo.uri)
                // Both the typeface and the mapped buffer are required; either one being null ends
                // the load through the catch block and onFailed.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepository(typeface, com.bumptech.glide.d_2.s(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock instead of reusing the earlier check, so
            // one set to null in between is not called.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(repository)
            }
            // cleanUp runs outside the lock, after the callback has returned.
            loader.cleanUp()
        } catch (error: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(error)
            }
            loader.cleanUp()
        }
    }

    /**
     * Each call runs exactly one branch chosen by kind; kinds 0 to 28 are listed and every other
     * value falls through to the lifecycle branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Only sets the stop flag; nothing here waits for the job to stop.
                val scheduler = target as SyncJob
                (scheduler.stopFlag as AtomicBoolean).set(true)
            }
            1 -> {
                val request = target as PendingRequest
                // The completer is completed with null and then detached from the request, so a
                // repeated run finds null and does nothing.
                val completer = request.completer as ResultCompleter?
                if (completer != null) {
                    completer.set(null)
                    request.completer = null
                }
            }
            2 -> {
                (target as CameraTask).perform()
            }
            3 -> {
                // Follows target.holder.second to the pipeline node; a null node makes the run a
                // no-op.
                val node = ((target as CameraLink).holder as PairHolder).second as PipelineNode?
                if (node != null) {
                    val state = node.state
                    // The main-thread check runs before either flag is read.
                    ThreadChecks.checkMainThread()
                    // pending is set only for a node that is neither closed nor already pending;
                    // both other cases leave the state untouched.
                    if (!state.closed && !state.pending) {
                        state.pending = true
                    }
                }
            }
            4 -> {
                val request = target as StopRequest
                // stop(false) is called only when the owner's state equals 4 at the moment this
                // runs; any other state makes the run a no-op.
                if (request.owner.state == 4) {
                    request.owner.stop(false)
                }
            }
            5 -> {
                val request = target as ResetRequest
                // reset() is called only when the owner's state equals 9 when this runs; otherwise
                // nothing happens.
                if (request.owner.state == 9) {
                    request.owner.reset()
                }
            }
            6 -> {
                val future = target as CancellableFuture
                future.cancel(true)
            }
            7 -> {
                val r = target as Runnable
                // On Android a lower priority value means a more urgent thread, so -16 raises this
                // thread's priority before r runs; nothing here restores it, so it stays raised on
                // this thread afterwards.
                android.os.Process.setThreadPriority(-16)
                r.run()
            }
            8 -> {
                LayoutScheduler.dispatch(target as LayoutScheduler)
            }
            9 -> {
                // pendingWrite is cleared first, before the keys reference is examined.
                val keysMap = target as KeysMap
                (keysMap.pendingWrite as AtomicReference<Any?>).set(null)
                // Under the KeysMap lock, a marked keys reference triggers a copy: the store's
                // data is copied into a new HashMap under the store's own lock and wrapped
                // unmodifiable, then the mark is cleared while keeping the same store, so a second
                // run without a new mark writes nothing.
                val observers = synchronized(keysMap) {
                    val keys = keysMap.keys as AtomicMarkableReference<Any?>
                    if (keys.isMarked) {
                        val store = keys.reference as KeyValueStore
                        val unmodifiableMap = synchronized(store) {
                            Collections.unmodifiableMap(HashMap(store.data))
                        }
                        val markedKeys = keysMap.keys as AtomicMarkableReference<Any?>
                        // set with false keeps the store reference and clears only the mark.
                        markedKeys.set(markedKeys.reference as KeyValueStore, false)
                        unmodifiableMap
                    } else {
                        null
                    }
                }
                // Using the copied map lets writeKeys run outside both locks, with the session id
                // and isInternal flag taken from keysMap.
                if (observers != null) {
                    val writer = keysMap.writer as KeyWriter
                    (writer.store as MetadataStore).writeKeys(writer.sessionId as String, observers, keysMap.isInternal)
                }
            }
            10 -> {
                loadEmojiMetadata()
            }
            11 -> {
                (target as CardTracker).refresh()
            }
            12 -> {
                val controller = target as KeyboardController
                val helper = controller.host
                // pendingTask is cleared before anything else, so it is cleared even on the early
                // return below.
                controller.pendingTask = null
                val actions = controller.commands
                val view = controller.view
                // Another text editor holding focus takes over, so the queued commands are dropped.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        actions.clear()
                        return
                    }
                }
                // The queued commands fold into two tri-state results, where null means no command
                // touched that setting: ordinal 0 sets both true, ordinal 1 sets both false, and
                // ordinals 2 and 3 set only showKeyboard, true for ShowKeyboard and false
                // otherwise.
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val list = actions.content
                for (i in 0 until actions.size) {
                    val command = list[i] as KeyboardCommand
                    when (command.ordinal) {
                        0 -> {
                            restartInput = true
                            showKeyboard = true
                        }
                        1 -> {
                            restartInput = false
                            showKeyboard = false
                        }
                        // A show or hide command counts only while restartInput is not false:
                        // [ordinal 1, ShowKeyboard] ends with restart false and show false, while
                        // [ordinal 0, an ordinal 2 or 3 command other than ShowKeyboard] ends with
                        // restart true and show false.
                        2, 3 -> {
                            if (restartInput != false) {
                                showKeyboard = command == KeyboardCommand.ShowKeyboard
                            }
                        }
                    }
                }
                // The queue is emptied before any input-method call, so each command is applied at
                // most once.
                actions.clear()
                // A true restart runs before the show or hide call; an empty queue leaves both
                // values null and makes no call at all.
                if (restartInput == true) {
                    ((helper.first as Lazy<*>).value as InputMethodManager).restartInput(helper.second as View)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((helper.third as KeyboardProxy).delegate as KeyboardProxy).show()
                    } else {
                        ((helper.third as KeyboardProxy).delegate as KeyboardProxy).hide()
                    }
                }
                // A false restart, which only ordinal 1 produces, runs after the hide call instead
                // of before it.
                if (restartInput == false) {
                    ((helper.first as Lazy<*>).value as InputMethodManager).restartInput(helper.second as View)
                }
            }
            13 -> {
                (target as MediaResource).close()
            }
            14 -> {
                // released is set before update() is called; branch 16 follows the same order for
                // QueueProcessor.
                val processor = target as MediaProcessor
                processor.released = true
                processor.update()
            }
            15 -> {
                // Only the third element of the holder is used; a null map skips the loop,
                // otherwise every entry is invalidated.
                val entries = (target as TripleHolder).third as EntryMap?
                if (entries != null) {
                    for (entry in entries.values) {
                        (entry as MediaEntry).invalidate()
                    }
                }
            }
            16 -> {
                val queue = target as QueueProcessor
                queue.released = true
                queue.update()
            }
            17 -> {
                // Same as branch 15, but reads the first element of a PairHolder.
                val entries = (target as PairHolder).first as EntryMap?
                if (entries != null) {
                    for (entry in entries.values) {
                        (entry as MediaEntry).invalidate()
                    }
                }
            }
            18 -> {
                val heartbeat = target as HeartbeatTask
                val transport = heartbeat.connection.client
                // Writes a bare CRLF frame, then builds a completable from the first incoming
                // message that passes MessageFilter(2); both sources go into one
                // CompletableOperation, which is wrapped again and subscribed with EmptyAction(3),
                // so this branch does not react to the result.
                val sendFrame = transport.socket.send("\r\n")
                val messages = transport.incomingMessages()
                val filter = MessageFilter(2)
                val filtered = FilterStream(messages, filter, 0)
                val firstReply = FirstElementStream(filtered)
                val sources = arrayOf<CompletableSource>(CompletableOperation(firstReply, 6), sendFrame)
                val merged = CompletableOperation(sources, 0)
                CompletableOperation(merged, 5).subscribe(EmptyAction(3))
                Log.d("a", "PING >>>")
                // scheduleNext is called right after subscribing, without waiting for any reply.
                heartbeat.scheduleNext()
            }
            19 -> {
                val container = target as ScreenFragment
                // The saved state is handed to the child manager's state store and then set to
                // null, so a later run passes null instead of the same state.
                container.childManager.stateStore.restore(container.savedState)
                container.savedState = null
            }
            20 -> {
                val iterator = (target as ScreenHost).listeners.iterator()
                // Any registered listener at this point is treated as an error.
                if (iterator.hasNext()) {
                    // The iterator has not been advanced, so it is passed still holding its first
                    // element; with no listeners the run does nothing.
                    throw Failures.unexpectedElement(iterator)
                }
            }
            21 -> {
                (target as CarouselLayoutManager).C0()
            }
            22 -> {
                (target as SearchController).refresh()
            }
            23 -> {
                val task = target as EncoderTask
                // The timeout warning is always logged; the encoder surface is deactivated only
                // when the quirk registry holds DeactivateEncoderSurfaceBeforeStopEncoderQuirk.
                SupportUtils.logWarning("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                if (QuirkRegistry.current.find(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    VideoRecorder.deactivateSurface(task)
                }
            }
            24 -> {
                val encoderSession = target as ValueHolder
                val backupSession = encoderSession.value as RetryState
                // A cancelled retry state ends the retry chain here; otherwise the attempt number
                // is logged and DispatchTask(12, ...) is attached as a listener to the recorder's
                // setup future, to run on recorder.executor.
                if (!backupSession.cancelled) {
                    SupportUtils.logWarning("Recorder", "Retry setupVideo #${backupSession.attempt}")
                    val config = backupSession.config as StreamConfig
                    val spec = backupSession.spec as VideoSpec
                    val recorder = backupSession.recorder as VideoRecorder
                    recorder.setupFuture().addListener(
                        DispatchTask(12, backupSession, config, spec),
                        recorder.executor
                    )
                }
            }
            25 -> {
                (target as EncoderSession).terminate()
            }
            26 -> {
                val holder = target as PendingResult
                (holder.completer as ResultCompleter).set(null)
            }
            27 -> {
                val transactionHandle = target as TransferHandle
                val disposable = transactionHandle.session
                // The handle is not acted on here: an EventAction built from it is posted to the
                // session.
                val dispose = EventAction(transactionHandle, 15)
                (disposable as SessionImpl).post(dispose)
            }
            28 -> {
                val capture = target as ContentCaptureController
                // When capture is disabled nothing happens, and checkingForChanges is left as it
                // is. When it is enabled the run makes three passes over slot-based maps: report
                // nodes that vanished, report text changes of present nodes, then rebuild
                // previousNodes from the current nodes.
                val enabled = capture.isEnabled()
                val previousNodes = capture.previousNodes
                val hostView = capture.view
                if (enabled) {
                    // The layout sync runs before any node map or semantics root is read.
                    hostView.syncLayout(true)
                    // Each metadata word covers a group of 8 slots; a byte below 0x80 marks an occupied slot.
                    val previousKeys = previousNodes.keys
                    val previousMetadata = previousNodes.metadata
                    // The last group index is metadata.size - 2, so the final metadata word is
                    // never scanned; a size below 2 gives a negative index and skips this pass.
                    val lastPreviousGroup = previousMetadata.size - 2
                    if (lastPreviousGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = previousMetadata[group]
                            // A group whose masked word equals the constant has no byte below
                            // 0x80, so it holds no occupied slot and is skipped whole.
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before the last and 7 for the
                                // last; with a metadata size of 3 the last group is 1, so group 0
                                // gives 8 - 0 = 8 and group 1 gives 8 - ((0).inv() ushr 31) = 7,
                                // after which the loop breaks.
                                val slotCount = 8 - ((group - lastPreviousGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // The low byte is this slot's marker, and the shift by 8 after
                                    // each slot brings the next one down; the key index is group *
                                    // 8 + slot, so group 2, slot 5 reads keys[21].
                                    if ((slots and 0xffL) < 128L) {
                                        val id = previousKeys[(group shl 3) + slot]
                                        // An id seen last time but absent now yields a
                                        // VIEW_DISAPPEAR event stamped with capture.eventTime, and
                                        // Unit is offered to eventChannel through the
                                        // non-suspending trySend.
                                        if (!capture.currentNodes().containsKey(id)) {
                                            capture.pendingEvents.add(
                                                CaptureEvent(id, capture.eventTime, CaptureEventType.VIEW_DISAPPEAR, null)
                                            )
                                            capture.eventChannel.trySend(Unit)
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // Only the last group yields fewer than 8 slots, so this break
                                // ends the scan right after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastPreviousGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Structure changes are sent between the disappear pass and the text pass,
                    // comparing the current root with the snapshot stored at the end of the
                    // previous run.
                    capture.sendStructureChanges(hostView.semanticsOwner.rootNode(), capture.previousRoot)
                    // currentNodes() is called again here and in the later passes instead of
                    // reusing an earlier result.
                    val currentNodes = capture.currentNodes()
                    val currentKeys = currentNodes.keys
                    val currentMetadata = currentNodes.metadata
                    val lastCurrentGroup = currentMetadata.size - 2
                    if (lastCurrentGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = currentMetadata[group]
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastCurrentGroup).inv() ushr 31)
                                var slot = 0
                                while (slot < slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val id = currentKeys[(group shl 3) + slot]
                                        // previous is the snapshot kept from the last run; null
                                        // means the node was not present then.
                                        val previous = previousNodes.get(id) as SemanticsSnapshot?
                                        val entry = currentNodes.get(id) as SemanticsNodeEntry?
                                        val node = entry?.node
                                        // Every occupied key must map to an entry with a node;
                                        // otherwise ExceptionFactory's exception ends the run
                                        // before the later passes.
                                        if (node == null) {
                                            throw ExceptionFactory.noSuchElement("no value for specified key")
                                        }
                                        val nodeId = node.id
                                        val config = node.config
                                        val props = config.props
                                        // For a node with no previous snapshot, text is sent
                                        // whenever its config holds the text key; a node seen
                                        // before sends text only when its first text differs.
                                        if (previous == null) {
                                            val propKeys = props.keys
                                            val propMetadata = props.metadata
                                            val lastPropGroup = propMetadata.size - 2
                                            if (lastPropGroup >= 0) {
                                                var propGroup = 0
                                                while (true) {
                                                    var propSlots = propMetadata[propGroup]
                                                    if ((propSlots.inv() shl 7 and propSlots and -0x7f7f7f7f7f7f7f80L)
                                                        != -9187201950435737472L
                                                    ) {
                                                        val propSlotCount = 8 - ((propGroup - lastPropGroup).inv() ushr 31)
                                                        for (propSlot in 0 until propSlotCount) {
                                                            if ((propSlots and 0xffL) < 128L) {
                                                                val key = propKeys[(propGroup shl 3) + propSlot] as PropertyKey
                                                                val textKey = Properties.text
                                                                if (key == textKey) {
                                                                    // Only the first AnnotatedText of the list is sent;
                                                                    // when the list is missing or empty, Kotlin's
                                                                    // toString on null sends the string "null".
                                                                    val list = SemanticsLookup.getOrNull(config, textKey) as List<*>?
                                                                    capture.sendTextUpdate(
                                                                        nodeId,
                                                                        (list?.firstOrNull() as AnnotatedText?).toString()
                                                                    )
                                                                }
                                                            }
                                                            propSlots = propSlots shr 8
                                                        }
                                                        if (propSlotCount != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (propGroup == lastPropGroup) {
                                                        break
                                                    }
                                                    propGroup++
                                                }
                                            }
                                        } else {
                                            val propKeys = props.keys
                                            val propMetadata = props.metadata
                                            val lastPropGroup = propMetadata.size - 2
                                            if (lastPropGroup >= 0) {
                                                var propGroup = 0
                                                while (true) {
                                                    var propSlots = propMetadata[propGroup]
                                                    if ((propSlots.inv() shl 7 and propSlots and -0x7f7f7f7f7f7f7f80L)
                                                        != -9187201950435737472L
                                                    ) {
                                                        val propSlotCount = 8 - ((propGroup - lastPropGroup).inv() ushr 31)
                                                        for (propSlot in 0 until propSlotCount) {
                                                            if ((propSlots and 0xffL) < 128L) {
                                                                val key = propKeys[(propGroup shl 3) + propSlot] as PropertyKey
                                                                val textKey = Properties.text
                                                                if (key == textKey) {
                                                                    // The old text comes from previous.config and the
                                                                    // new from the current config; AnnotatedText
                                                                    // equality decides, so going from some text to none
                                                                    // sends "null".
                                                                    val list = SemanticsLookup.getOrNull(previous.config, textKey) as List<*>?
                                                                    val previousText = list?.firstOrNull() as AnnotatedText?
                                                                    val currentList = SemanticsLookup.getOrNull(config, textKey) as List<*>?
                                                                    val currentText: AnnotatedText?
                                                                    if (currentList != null) {
                                                                        currentText = currentList.firstOrNull() as AnnotatedText?
                                                                    } else {
                                                                        currentText = null
                                                                    }
                                                                    if (previousText != currentText) {
                                                                        capture.sendTextUpdate(nodeId, currentText.toString())
                                                                    }
                                                                }
                                                            }
                                                            propSlots = propSlots shr 8
                                                        }
                                                        if (propSlotCount != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (propGroup == lastPropGroup) {
                                                        break
                                                    }
                                                    propGroup++
                                                }
                                            }
                                        }
                                    }
                                    // slot and slots advance together, empty slots included, so
                                    // the key index stays aligned with the byte being tested.
                                    slot++
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastCurrentGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // previousNodes is cleared and refilled from the latest nodes, so the next run
                    // compares against this run's state; each snapshot pairs the node with the
                    // current node map.
                    previousNodes.clear()
                    val latestNodes = capture.currentNodes()
                    val latestKeys = latestNodes.keys
                    val latestValues = latestNodes.values
                    val latestMetadata = latestNodes.metadata
                    val lastLatestGroup = latestMetadata.size - 2
                    if (lastLatestGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = latestMetadata[group]
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastLatestGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        // Keys and values share slot positions, so one index reads
                                        // both the id and its entry.
                                        val position = (group shl 3) + slot
                                        val id = latestKeys[position]
                                        val entry = latestValues[position] as SemanticsNodeEntry
                                        previousNodes.put(id, SemanticsSnapshot(entry.node, capture.currentNodes()))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastLatestGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // previousRoot is replaced last and becomes the baseline for the next
                    // sendStructureChanges call.
                    capture.previousRoot = SemanticsSnapshot(hostView.semanticsOwner.rootNode(), capture.currentNodes())
                    // checkingForChanges is reset only on this enabled path.
                    capture.checkingForChanges = false
                }
            }
            else -> {
                val owner = target as androidx.lifecycle.X_2
                val registry = owner.L
                if (owner.i == 0) {
                    owner.D = true
                    registry.f(androidx.lifecycle.u_2.ON_PAUSE)
                }
                if (owner.e == 0 && owner.D) {
                    registry.f(androidx.lifecycle.u_2.ON_STOP)
                    owner.I = true
                }
            }
        }
    }

}

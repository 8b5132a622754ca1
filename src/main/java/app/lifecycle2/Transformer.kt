/*
 * Dispatches a single-argument call to one of several unrelated behaviours, chosen by switchId,
 * and casts the bound receiver and the argument to the types that branch expects. Branch 1 turns a
 * hardware key event into a typed character or a named editing action and applies it to a text
 * field. The other branches report or handle throwables, convert responses, start suspend work on
 * a given continuation, enable or disable a list holder, build an HTTP client configuration with
 * timeouts, notify invalidation observers, or register click handlers. No state is kept between
 * calls apart from the receiver bound at construction, so calls need no set order.
 */
package app.lifecycle2

import android.view.KeyCharacterMap
import channel.ChannelItem
import clicks.ClickOwner
import client.ClientHolder
import app.content2.ResponseErrors
import feature.error.ErrorViewModel
import http.ClientConfig
import httpsupport.TimeoutValue
import invalidation.InvalidationTracker
import invalidation.ReceiverHolder
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.convertLongTimeoutToLongWithInfiniteAsZero
import io.ktor.utils.io.ByteWriteChannel
import ipc.ChannelJob
import ipc.ListHolder
import keys.AnalyticsPropertiesBuilder
import keys.KeyCodeMatcher
import keys.KeyEventHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.paging.DataSourceFactoryHolder
import paging.FactoryTask
import app.util3.Definitions
import platform.DispatcherHolder
import retrofit2.Response
import text.TextRange
import textfield.Action2
import textfield.ActionLambda
import textfield.AppSettings
import textfield.FeedType
import textfield.OutputHolder
import textinput.TextCommit
import textinput.TextFieldValue
import textstate.TextEditState
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * switchId is fixed at construction and decides, on every invoke, which branch runs and how
 * receiver and p1 are cast; the other constructor arguments go unchanged to the parent. A receiver
 * or argument of the wrong type for the chosen branch fails with a ClassCastException.
 */
class Transformer(arity: Int, receiver: Any?, owner: Class<*>?, 
    name: String?, signature: String?, flags: Int, 
    val switchId: Int
) : kotlin.jvm.internal.s_2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The result depends on the branch. Side-effect branches return Unit, key handling returns a
     * Boolean telling whether the event was consumed, and the response branches return the
     * converted value. Branch 27 returns a new ClientConfig, and the suspend branches return
     * either their result or the coroutine-suspended marker.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (switchId) {
            0 -> {
                val e1 = p1 as Throwable
                (receiver as Logger2).report(e1)
                return unit
            }

            1 -> {
                val event = (p1 as KeyEventHolder).event
                val receiver = this.receiver as FeedType
                val composer = receiver.inputState
                val editable = receiver.editable
                val commit: TextCommit?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val repo = receiver.keyCombiner
                    val rawChar = event.unicodeChar
                    val effectiveChar: Int?
                    // the high bit marks a dead key that is combined with the next character
                    if ((rawChar and Int.MIN_VALUE) != 0) {
                        // Only the remaining low bits are kept as the pending accent, and this key
                        // commits nothing by itself.
                        repo.pendingDeadKey = rawChar and 0x7FFFFFFF
                        effectiveChar = null
                    } else {
                        val pending = repo.pendingDeadKey
                        // A pending dead key is consumed by the next printable key even when the
                        // two cannot combine. getDeadChar returns 0 in that case, so the plain
                        // character is typed and the accent is dropped. For example, a pending
                        // acute accent followed by 'e' yields 'é'.
                        if (pending != null) {
                            repo.pendingDeadKey = null
                            val precomposed = KeyCharacterMap.getDeadChar(pending, rawChar)
                            effectiveChar = if (precomposed == 0) rawChar else precomposed
                        } else effectiveChar = rawChar
                    }
                    // The code point is appended through a StringBuilder, so characters outside
                    // the Basic Multilingual Plane become a surrogate pair in the committed
                    // string.
                    commit = if (effectiveChar != null) TextCommit(StringBuilder().appendCodePoint(effectiveChar).toString(), 1) else null
                } else commit = null
                val handled: Boolean
                if (commit != null) {
                    // On a read-only field a printable key is reported as not handled, so the
                    // event can propagate. On an editable field the commit is applied, and the
                    // composer's pending state is cleared after it.
                    if (editable) {
                        receiver.applyCommands(listOf(commit))
                        composer.pending = null
                        handled = true
                    } else handled = false
                } else if (AnalyticsPropertiesBuilder.getKeyActionType(event) == 2) {
                    // Mapping is tried in this order: Shift+Alt, Alt with arrows, Shift+Ctrl,
                    // Ctrl, Shift, Alt with delete keys, the predicate-gated shortcut table, and
                    // finally plain or Shift navigation. The first non-null action wins.
                    var action: AppSettings? = null
                    if (event.isShiftPressed && event.isAltPressed) {
                        // Shift+Alt arrows map to the selecting variants of the actions that Alt
                        // alone maps to in the next branch.
                        val key = Definitions.packHighBits(event.keyCode)
                        action = when {
                            KeyCodeMatcher.matches(key, Action2.leftKey) -> AppSettings.SELECT_LINE_LEFT
                            KeyCodeMatcher.matches(key, Action2.rightKey) -> AppSettings.SELECT_LINE_RIGHT
                            KeyCodeMatcher.matches(key, Action2.upKey) -> AppSettings.SELECT_HOME
                            KeyCodeMatcher.matches(key, Action2.downKey) -> AppSettings.SELECT_END
                            else -> null
                        }
                    } else if (event.isAltPressed) {
                        val key = Definitions.packHighBits(event.keyCode)
                        action = when {
                            KeyCodeMatcher.matches(key, Action2.leftKey) -> AppSettings.LINE_LEFT
                            KeyCodeMatcher.matches(key, Action2.rightKey) -> AppSettings.LINE_RIGHT
                            KeyCodeMatcher.matches(key, Action2.upKey) -> AppSettings.HOME
                            KeyCodeMatcher.matches(key, Action2.downKey) -> AppSettings.END
                            else -> null
                        }
                    }
                    // Alt is checked twice. Alt with an arrow is resolved above, so Alt with
                    // backspace or delete reaches this point and maps to the line-start and
                    // line-end deletions.
                    if (action == null) {
                        val outputHolder = OutputHolder.instance
                        if (event.isShiftPressed && event.isCtrlPressed) {
                            val key = Definitions.packHighBits(event.keyCode)
                            action = when {
                                KeyCodeMatcher.matches(key, Action2.leftKey) -> AppSettings.SELECT_LEFT_WORD
                                KeyCodeMatcher.matches(key, Action2.rightKey) -> AppSettings.SELECT_RIGHT_WORD
                                KeyCodeMatcher.matches(key, Action2.upKey) -> AppSettings.SELECT_PREV_PARAGRAPH
                                KeyCodeMatcher.matches(key, Action2.downKey) -> AppSettings.SELECT_NEXT_PARAGRAPH
                                else -> null
                            }
                        } else if (event.isCtrlPressed) {
                            val key = Definitions.packHighBits(event.keyCode)
                            action = when {
                                KeyCodeMatcher.matches(key, Action2.leftKey) -> AppSettings.LEFT_WORD
                                KeyCodeMatcher.matches(key, Action2.rightKey) -> AppSettings.RIGHT_WORD
                                KeyCodeMatcher.matches(key, Action2.upKey) -> AppSettings.PREV_PARAGRAPH
                                KeyCodeMatcher.matches(key, Action2.downKey) -> AppSettings.NEXT_PARAGRAPH
                                // With Ctrl, deletePrevCharKey is checked before backspaceKey. If
                                // both bindings match the same key, DELETE_PREV_CHAR wins over
                                // DELETE_PREV_WORD.
                                KeyCodeMatcher.matches(key, Action2.deletePrevCharKey) -> AppSettings.DELETE_PREV_CHAR
                                KeyCodeMatcher.matches(key, Action2.deleteKey) -> AppSettings.DELETE_NEXT_WORD
                                KeyCodeMatcher.matches(key, Action2.backspaceKey) -> AppSettings.DELETE_PREV_WORD
                                KeyCodeMatcher.matches(key, Action2.deselectKey) -> AppSettings.DESELECT
                                else -> null
                            }
                        } else if (event.isShiftPressed) {
                            val key = Definitions.packHighBits(event.keyCode)
                            action = when {
                                KeyCodeMatcher.matches(key, Action2.lineStartKey) -> AppSettings.SELECT_LINE_START
                                KeyCodeMatcher.matches(key, Action2.lineEndKey) -> AppSettings.SELECT_LINE_END
                                else -> null
                            }
                        } else if (event.isAltPressed) {
                            val key = Definitions.packHighBits(event.keyCode)
                            action = when {
                                KeyCodeMatcher.matches(key, Action2.backspaceKey) -> AppSettings.DELETE_FROM_LINE_START
                                KeyCodeMatcher.matches(key, Action2.deleteKey) -> AppSettings.DELETE_TO_LINE_END
                                else -> null
                            }
                        }
                        if (action == null) {
                            // The function held by the shared OutputHolder target acts as a
                            // predicate on a fresh KeyEventHolder wrapping this event. It gates
                            // the copy, paste, cut, select-all, undo and redo shortcuts.
                            val fn = (outputHolder.target as FunctionAdapter)
                                .`function` as Function1<KeyEventHolder, Boolean>
                            var keyAction: AppSettings? = null
                            // When the predicate is true and Shift is held, only the undo key is
                            // recognised, and it maps to REDO; every other key leaves keyAction
                            // null.
                            if (fn(KeyEventHolder(event)) && event.isShiftPressed) {
                                val key = Definitions.packHighBits(event.keyCode)
                                if (KeyCodeMatcher.matches(key, Action2.undoKey))
                                    keyAction = AppSettings.REDO
                            } else if (fn(KeyEventHolder(event))) {
                                // This branch matches against getKeyCodeValue rather than the
                                // packed key code used elsewhere. Note that copyPasteKey maps to
                                // COPY here but to PASTE under Shift below.
                                val key = AnalyticsPropertiesBuilder.getKeyCodeValue(event)
                                keyAction = when {
                                    KeyCodeMatcher.matches(key, Action2.copyKey) || 
                                    KeyCodeMatcher.matches(key, Action2.copyPasteKey) -> AppSettings.COPY
                                    KeyCodeMatcher.matches(key, Action2.pasteKey) -> AppSettings.PASTE
                                    KeyCodeMatcher.matches(key, Action2.cutKey) -> AppSettings.CUT
                                    KeyCodeMatcher.matches(key, Action2.selectAllKey) -> AppSettings.SELECT_ALL
                                    KeyCodeMatcher.matches(key, Action2.redoKey) -> AppSettings.REDO
                                    KeyCodeMatcher.matches(key, Action2.undoKey) -> AppSettings.UNDO
                                    else -> null
                                }
                            } else if (!event.isCtrlPressed) {
                                if (event.isShiftPressed) {
                                    val key = Definitions.packHighBits(event.keyCode)
                                    keyAction = when {
                                        KeyCodeMatcher.matches(key, Action2.leftKey) -> AppSettings.SELECT_LEFT_CHAR
                                        KeyCodeMatcher.matches(key, Action2.rightKey) -> AppSettings.SELECT_RIGHT_CHAR
                                        KeyCodeMatcher.matches(key, Action2.upKey) -> AppSettings.SELECT_UP
                                        KeyCodeMatcher.matches(key, Action2.downKey) -> AppSettings.SELECT_DOWN
                                        KeyCodeMatcher.matches(key, Action2.pageUpKey) -> AppSettings.SELECT_PAGE_UP
                                        KeyCodeMatcher.matches(key, Action2.pageDownKey) -> AppSettings.SELECT_PAGE_DOWN
                                        KeyCodeMatcher.matches(key, Action2.lineStartKey) -> AppSettings.SELECT_LINE_START
                                        KeyCodeMatcher.matches(key, Action2.lineEndKey) -> AppSettings.SELECT_LINE_END
                                        KeyCodeMatcher.matches(key, Action2.copyPasteKey) -> AppSettings.PASTE
                                        else -> keyAction
                                    }
                                } else {
                                    val key = Definitions.packHighBits(event.keyCode)
                                    keyAction = when {
                                        KeyCodeMatcher.matches(key, Action2.leftKey) -> AppSettings.LEFT_CHAR
                                        KeyCodeMatcher.matches(key, Action2.rightKey) -> AppSettings.RIGHT_CHAR
                                        KeyCodeMatcher.matches(key, Action2.upKey) -> AppSettings.UP
                                        KeyCodeMatcher.matches(key, Action2.downKey) -> AppSettings.DOWN
                                        KeyCodeMatcher.matches(key, Action2.pageUpKey) -> AppSettings.PAGE_UP
                                        KeyCodeMatcher.matches(key, Action2.pageDownKey) -> AppSettings.PAGE_DOWN
                                        KeyCodeMatcher.matches(key, Action2.lineStartKey) -> AppSettings.LINE_START
                                        KeyCodeMatcher.matches(key, Action2.lineEndKey) -> AppSettings.LINE_END
                                        KeyCodeMatcher.matches(key, Action2.enterKey) || 
                                        KeyCodeMatcher.matches(key, Action2.secondEnterKey) -> AppSettings.NEW_LINE
                                        KeyCodeMatcher.matches(key, Action2.backspaceKey) -> AppSettings.DELETE_PREV_CHAR
                                        KeyCodeMatcher.matches(key, Action2.deleteKey) -> AppSettings.DELETE_NEXT_CHAR
                                        KeyCodeMatcher.matches(key, Action2.pasteButtonKey) -> AppSettings.PASTE
                                        KeyCodeMatcher.matches(key, Action2.cutButtonKey) -> AppSettings.CUT
                                        KeyCodeMatcher.matches(key, Action2.copyButtonKey) -> AppSettings.COPY
                                        KeyCodeMatcher.matches(key, Action2.tabKey) -> AppSettings.TAB
                                        else -> keyAction
                                    }
                                }
                            }
                            action = keyAction
                        }
                    }
                    // Actions flagged extended are refused on a non-editable field, while actions
                    // without the flag run whether or not the field is editable.
                    handled = if (action != null && (!action.extended || editable)) {
                        // changed starts as true and is handed to ActionLambda, which may clear
                        // it. Its final value becomes the return value, so an action can run and
                        // still report the event as unhandled.
                        val changed = Ref.BooleanRef()
                        changed.element = true
                        val lambda = ActionLambda(4, action, receiver, changed)
                        val value = receiver.value
                        // The action edits a working state built from the current value, the
                        // offset mapping, the current layout and the composer. The field's value
                        // stays untouched until onValueChange is called.
                        val workingState = TextEditState(
                            value, receiver.mapping, receiver.fieldState.layout(), composer)
                        lambda.invoke(workingState)
                        val scored = TextRange.equals(workingState.selection, value.selection)
                        val workingText = workingState.annotatedText
                        // onValueChange is called only when the selection or the annotated text
                        // differs. For example, moving the selection from 3..3 to 2..2 with the
                        // same text still emits an update, while an action that changes neither
                        // emits nothing.
                        if (!scored || workingText != value.annotatedText) {
                            receiver.onValueChange(TextFieldValue.copy(value, workingText, workingState.selection, 4))
                        }
                        val focus = receiver.focus
                        // Focus, when present, is enabled after every accepted action, whether or
                        // not the value changed.
                        focus?.enabled = true
                        changed.element
                    } else false
                } else handled = false
                return handled
            }

            // Each of these ids forwards the throwable to the receiver's handleError and returns
            // Unit.
            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15, 16, 17, 18, 23, 24 -> {
                val e2 = p1 as Throwable
                (receiver as ErrorViewModel).handleError(e2)
                return unit
            }

            13, 14, 19, 20 -> {
                val s = p1 as Response<*>
                // The response is passed to ResponseErrors.toSingle, and whatever it produces is
                // returned as is.
                return ResponseErrors.toSingle(s)
            }

            21, 22 -> {
                val eo = p1 as Continuation<Any?>
                val channel = receiver as ByteWriteChannel
                // The block starts directly in the caller's continuation without dispatch. The
                // return value is either g's result or the suspension marker; in the second case
                // the result is later delivered through eo.
                return suspend { channel.g() }.startCoroutineUninterceptedOrReturn(eo)
            }

            25 -> {
                val ec = p1 as Continuation<Any?>
                val receiver = this.receiver as DataSourceFactoryHolder
                // FactoryTask runs inside the receiver's own coroutine context. As in the branch
                // above, the caller gets the result or the suspension marker.
                return suspend { withContext(receiver.context, FactoryTask(receiver, null)) }
                    .startCoroutineUninterceptedOrReturn(ec)
            }

            26 -> {
                val bool = p1 as Boolean
                val receiver = this.receiver as ListHolder
                val items = receiver.activeItems
                // true only calls onEnabled and keeps the active items. false first launches a job
                // per item, but only when a node is attached, then clears the items and calls
                // onDisabled.
                if (bool) {
                    receiver.onEnabled()
                } else {
                    if (receiver.attachedNode != null) {
                        val arr = items.elements
                        val ctrlArr = items.metadata
                        // The final metadata word is not scanned as a group, so fewer than two
                        // words means there is nothing to visit.
                        val lastGroup = ctrlArr.size - 2
                        if (lastGroup >= 0) {
                            // each metadata long holds eight slot bytes; a byte below 0x80 marks a filled slot
                            for (ci in 0..lastGroup) {
                                var ctrl = ctrlArr[ci]
                                // A group is scanned slot by slot only when this masked word
                                // differs from the constant; otherwise the whole group is skipped.
                                val mask = (ctrl.inv() shl 7) and ctrl and -9187201950435737472L
                                if (mask != -9187201950435737472L) {
                                    // count is 8 for every group before the last and 7 for the
                                    // last. With lastGroup 3 and ci 1: (1−3) = −2, whose inv() is
                                    // 1, and 1 ushr 31 is 0, giving 8. With ci 3: 0.inv() is −1,
                                    // and −1 ushr 31 is 1, giving 7.
                                    val count = 8 - ((ci - lastGroup).inv() ushr 31)
                                    for (i in 0..count - 1) {
                                        if ((ctrl and 0xFFL) < 128L) {
                                            // The slot index is the group number times eight plus
                                            // the byte position. Each filled slot's item gets its
                                            // own ChannelJob, launched in the receiver's scope
                                            // without waiting for it to finish.
                                            val item = arr[(ci shl 3) + i] as ChannelItem
                                            receiver.coroutineScope().launch(block = ChannelJob(receiver, item, null))
                                        }
                                        // Shifting right by eight moves the next slot's byte into
                                        // the low eight bits tested above.
                                        ctrl = ctrl shr 8
                                    }
                                    // A count below 8 marks the last group, so scanning stops
                                    // after it.
                                    if (count != 8) break
                                }
                                if (ci == lastGroup) break
                            }
                        }
                    }
                    // Clearing happens only after the loop has passed every item to its job, since
                    // the loop reads from this same collection.
                    items.clear()
                    receiver.onDisabled()
                }
                return unit
            }

            27 -> {
                val timeout = p1 as HttpTimeoutConfig?
                val owner = (this.receiver as ClientHolder).engineConfig
                // The builder starts from the shared base client value and gets a new
                // DispatcherHolder before the owner's configure block runs. The block's settings
                // can therefore replace that dispatcher, while any timeouts set below override the
                // block.
                val raw = (ClientHolder.baseClient.value as ClientConfig).newBuilder()
                val tag = DispatcherHolder(6)
                raw.dispatcher = tag
                owner.configure.invoke(raw)
                // A null timeout config leaves the timeouts from configure in place. Otherwise
                // each timeout is set only when its field is non-null.
                if (timeout != null) {
                    val t1 = timeout.connectTimeoutMillis
                    if (t1 != null) {
                        // The library helper turns its infinite-timeout marker into 0 before the
                        // value is converted with the millisecond unit; all other values pass
                        // through unchanged.
                        val ms = convertLongTimeoutToLongWithInfiniteAsZero(t1.toLong())
                        val unit2 = TimeUnit.MILLISECONDS
                        val label = "timeout"
                        raw.connectTimeout = TimeoutValue.toMillis(label, ms, unit2)
                    }
                    // The socket timeout is applied to both the read and the write timeout, each
                    // converted separately from the same value.
                    val t2 = timeout.socketTimeoutMillis
                    if (t2 != null) {
                        val ms2 = t2.toLong()
                        val ms3 = convertLongTimeoutToLongWithInfiniteAsZero(ms2)
                        val unit3 = TimeUnit.MILLISECONDS
                        val label2 = "timeout"
                        raw.readTimeout = TimeoutValue.toMillis(label2, ms3, unit3)
                        val ms4 = convertLongTimeoutToLongWithInfiniteAsZero(ms2)
                        val label3 = "timeout"
                        raw.writeTimeout = TimeoutValue.toMillis(label3, ms4, unit3)
                    }
                }
                return ClientConfig(raw)
            }

            28 -> {
                val idSet = p1 as Set<Int>
                val receiver = this.receiver as ReceiverHolder
                // Observers are copied into a list while the lock is held and notified after it is
                // released. Callbacks therefore run without the lock, and iteration uses a
                // snapshot that later changes to observerMap cannot affect.
                val receiverLock = receiver.lock
                receiverLock.lock()
                val observers: Iterable<InvalidationTracker>
                try {
                    observers = receiver.observerMap.values.toList()
                } finally {
                    receiverLock.unlock()
                }
                for (obs in observers) {
                    val ids = obs.tableIds
                    val count = ids.size
                    // tableIds and tableNames are read as parallel arrays, so the i-th matching id
                    // contributes the i-th name. A single-table observer reuses its prepared set
                    // instead of building a new one. For example, ids [4, 7] with names [a, b] and
                    // idSet {7} give {b}.
                    val matchedTables = if (count == 0) {
                        emptySet()
                    } else if (count == 1) {
                        if (idSet.contains(ids[0])) obs.singleTableSet
                        else emptySet()
                    } else {
                        buildSet {
                            var i = 0
                            for (id in ids) {
                                if (idSet.contains(id))
                                    add(obs.tableNames[i])
                                i++
                            }
                        }
                    }
                    // Observers with no matching table are not called.
                    if (!matchedTables.isEmpty()) {
                        obs.observer.onInvalidated(matchedTables)
                    }
                }
                return unit
            }

            else -> {
                // The handler is added only if indexOf does not find it already present.
                // Registering the same function twice therefore keeps a single entry.
                val h = p1 as () -> Unit
                val s = (this.receiver as ClickOwner).clickHandlers
                if (s.indexOf(h) < 0) {
                    s.add(h)
                }
                return unit
            }
        }
    }
}

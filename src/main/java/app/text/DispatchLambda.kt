/*
 * Holds one reusable single-argument callback whose integer kind selects one of many unrelated
 * behaviours. Each kind reads the callback argument and the two captured values, casting them to
 * the types that kind expects. The behaviours cover saveable state and disposal handles, key
 * handling for text fields and focus, placement of measured children, link styling and clipping,
 * semantics actions, frame and coroutine waiter cleanup, font resolution and caching, edit-command
 * logging and paging load-state bookkeeping. The largest path, kind 17, picks the closest font by
 * weight and style, loads it through a two-level cache, and falls back to the platform typeface
 * factory for families that are not font lists.
 */
package app.text

import android.graphics.Matrix
import android.view.InputDevice
import android.view.KeyEvent
import androidx.work.impl.WorkerStoppedException
import collection.LruMap
import collection.MutableItemSet
import collection.ObjectCache
import editing.CommitTextCommand
import editing.DeleteAllCommand
import editing.DeleteSurroundingTextCommand
import editing.DeleteSurroundingTextInCodePointsCommand
import editing.EditCommand
import editing.FinishComposingTextCommand
import editing.SetComposingRegionCommand
import editing.SetComposingTextCommand
import editing.SetSelectionCommand
import field.HandleState
import field.LinkInteractionHolder
import field.ScopeLambda
import field.StyledTextScope
import field.TextFieldHelpers
import field.TextFieldLambda
import field.TextFieldState
import field.TextLinkScope
import field.TextMeasureState
import focus.FocusManager
import focus.FocusOwner
import font.AsyncFontLoader
import font.AsyncResult
import font.CachedFont
import font.DefaultFontFamily
import font.FontItem
import font.FontKey
import font.FontListFamily
import font.FontResolver
import font.FontWeight
import font.GenericFontFamily
import font.ImmutableResult
import font.TypefaceFactory
import font.TypefaceRequest
import font.TypefaceResult
import futures.ResultFuture
import graphics.GraphicsLayerNode
import graphics.GraphicsLayerScope
import graphics.LayerBlockNode
import graphics.PathShape
import input.EditProcessor
import interaction.InteractionEvent
import interaction.InteractionTarget
import interaction.TargetedInteraction
import keyboard.KeyboardControllerImpl
import keys.KeyEvents
import keys.KeyInput
import layout.Placeable
import layout.PlacementScope
import loader.AwaiterQueue
import loading.LoadStateReducer
import locks.SyncLock
import matching.RegexMatch
import matching.TextMatch
import modifier.ModifierChain
import node.LayoutNodeHost
import observers.ObserverRegistry
import observers.RegisteredObserver
import paging.AccessorState
import paging.BlockState
import paging.LoadStateSnapshot
import paging.LoadStates
import app.paging.LoadType
import paging.PagingState
import paging.PendingRequest
import paging.RemoteAccessor
import popup.PopupDisposal
import popup.PopupLayout
import popup.PopupPositionProvider
import runtime.CompositionRunner
import runtime.DisposableScope
import runtime.FrameAwaiter
import runtime.FrameAwaiterClock
import runtime.MutableValueState
import runtime.ObserverHandle
import runtime.RunnerState
import runtime.StateReader
import saveable.SaveableEntry
import saveable.SaveableRegistry
import selection.SelectionController
import semantics.LabeledAction
import semantics.SemanticsConfiguration
import semantics.SemanticsKeys
import semantics.SemanticsProperties
import sheet.ClickActionLambda
import sheet.InteractionHolder
import sheet.SheetActionLambda
import sheet.SheetState
import sheet.SheetValue
import snapshot.ReadObserver
import stacking.StackingNode
import styled.AnnotatedRange
import styled.AnnotatedTextBuilder
import styled.LayoutResult
import styled.LinkAnnotation
import styled.MutableRange
import styled.StyleSpec
import synthesis.FontSynthesis
import units.IntOffsetValue
import worker.WorkerState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.L_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.N_2
import kotlin.math.min

/**
 * Shared one-argument callback: [kind] selects the behaviour, [first] and [second] hold its captured values.
 */
class DispatchLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own branches, and any other value
     * takes the final else branch.
     */
    val kind: Int
    /**
     * First captured value, with a meaning that depends on kind (for example the font resolver for
     * kind 17, the sheet state for kind 10); it is only ever read through a cast in the matching
     * branch.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(1) {
        // Callers must pair kind with captures of the types that branch casts to, otherwise invoke
        // throws ClassCastException on first use.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Builds the link-styling callback (kind 6); only the range and the interaction holder are
     * kept, since that branch reads nothing else.
     */
    constructor(linkScope: TextLinkScope, range: AnnotatedRange, stateHolder: LinkInteractionHolder) : super(1) {
        this.kind = 6
        this.first = range
        this.second = stateHolder
    }

    /**
     * Resolves a typeface for the captured request, in the order exact weight and style, then
     * nearest style, then nearest weight, then cache or blocking load, then synthesis. Families
     * that are not font lists go to the platform factory instead. The argument is cast to a
     * function but is only handed on to the async loader.
     */
    private fun resolveTypeface(value: Any?): Any? {
        val onAsyncCompletion = value as Function1<*, *>
        val resolver = first as FontResolver
        val listResolver = resolver.listResolver
        val request = second as TypefaceRequest
        val loader = resolver.loader
        val fallback = resolver.fallback
        val family = request.fontFamily
        var result: Any?
        if (family !is FontListFamily) {
            result = null
        } else {
            var fonts: List<*> = family.fonts
            val weight = request.fontWeight
            val style = request.fontStyle
            // First pass keeps only fonts whose weight and style both equal the request; if any
            // exist, the nearest-weight search below is skipped entirely.
            var matched = ArrayList<Any?>(fonts.size)
            for (index in 0 until fonts.size) {
                val font = fonts[index]
                if ((font as FontItem).weight == weight && font.style == style) {
                    matched.add(font)
                }
            }
            if (matched.isEmpty()) {
                // No exact match: narrow to fonts of the requested style, but keep the whole list
                // when no font has that style, so the weight search always has candidates.
                val styleMatched = ArrayList<Any?>(fonts.size)
                for (index in 0 until fonts.size) {
                    val font = fonts[index] as FontItem
                    if (font.style == style) {
                        styleMatched.add(font)
                    }
                }
                if (!styleMatched.isEmpty()) {
                    fonts = styleMatched
                }
                val preferred = weight.value
                if (weight.compareTo(FontWeight.Normal) < 0) {
                    // Lighter than normal: prefer the closest lighter weight, else the closest heavier one
                    var lighter: FontWeight? = null
                    var heavier: FontWeight? = null
                    for (index in 0 until fonts.size) {
                        val candidate = (fonts[index] as FontItem).weight
                        val candidateValue = candidate.value
                        if (candidateValue < preferred) {
                            if (lighter == null || candidateValue > lighter.value) {
                                lighter = candidate
                            }
                        } else {
                            // Reached only when the candidate equals the requested weight; an
                            // exact weight ends the search with both bounds set to it.
                            if (candidateValue <= preferred) {
                                lighter = candidate
                                heavier = lighter
                                break
                            }
                            if (heavier == null || candidateValue < heavier.value) {
                                heavier = candidate
                            }
                        }
                    }
                    // For light requests the closest lighter weight wins, and the closest heavier
                    // one is used only when nothing lighter exists; e.g. a request of 300 (below
                    // Normal) with fonts at 200 and 500 picks 200, and with fonts at 500 and 700
                    // picks 500.
                    if (lighter == null) {
                        lighter = heavier
                    }
                    // Every font carrying the chosen weight is kept; if no weight was chosen
                    // (empty list), nothing matches and the fallback typeface is used later.
                    matched = ArrayList(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        if ((font as FontItem).weight == lighter) {
                            matched.add(font)
                        }
                    }
                } else {
                    val medium = FontWeight.Medium
                    if (weight.compareTo(medium) > 0) {
                        // Heavier than medium: prefer the closest heavier weight, else the closest lighter one
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (index in 0 until fonts.size) {
                            val candidate = (fonts[index] as FontItem).weight
                            val candidateValue = candidate.value
                            if (candidateValue < preferred) {
                                if (lighter == null || candidateValue > lighter.value) {
                                    lighter = candidate
                                }
                            } else {
                                if (candidateValue <= preferred) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || candidateValue < heavier.value) {
                                    heavier = candidate
                                }
                            }
                        }
                        // For heavy requests the preference is reversed: the closest heavier
                        // weight wins and the lighter one is used only when nothing is heavier;
                        // e.g. a request of 800 (above Medium) with fonts at 600 and 900 picks
                        // 900, with fonts at 600 and 700 picks 700.
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matched = ArrayList(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if ((font as FontItem).weight == lighter) {
                                matched.add(font)
                            }
                        }
                    } else {
                        // Between normal and medium: search weights up to medium first, then weights from medium up
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (index in 0 until fonts.size) {
                            val candidate = (fonts[index] as FontItem).weight
                            // Only weights no heavier than Medium take part in this first search.
                            if (candidate.value <= medium.value) {
                                val candidateValue = candidate.value
                                if (candidateValue < preferred) {
                                    if (lighter == null || candidateValue > lighter.value) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidateValue <= preferred) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateValue < heavier.value) {
                                        heavier = candidate
                                    }
                                }
                            }
                        }
                        // Within the capped range the closest weight at or above the request is
                        // taken, else the closest below it.
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matched = ArrayList(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if ((font as FontItem).weight == lighter) {
                                matched.add(font)
                            }
                        }
                        // Nothing at or below Medium exists, so a second search runs over weights
                        // from Medium up; because the request is not above Medium here, this in
                        // effect picks the lightest such weight, e.g. fonts at 600 and 800 give
                        // 600.
                        if (matched.isEmpty()) {
                            val minimum: FontWeight? = FontWeight.Medium
                            var lowerMatch: FontWeight? = null
                            var upperMatch: FontWeight? = null
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as FontItem).weight
                                if (minimum == null || candidate.value >= minimum.value) {
                                    val candidateValue = candidate.value
                                    if (candidateValue < preferred) {
                                        if (lowerMatch == null || candidateValue > lowerMatch.value) {
                                            lowerMatch = candidate
                                        }
                                    } else {
                                        if (candidateValue <= preferred) {
                                            lowerMatch = candidate
                                            upperMatch = lowerMatch
                                            break
                                        }
                                        if (upperMatch == null || candidateValue < upperMatch.value) {
                                            upperMatch = candidate
                                        }
                                    }
                                }
                            }
                            if (upperMatch != null) {
                                lowerMatch = upperMatch
                            }
                            matched = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                if ((font as FontItem).weight == lowerMatch) {
                                    matched.add(font)
                                }
                            }
                        }
                    }
                }
            }
            val cache = listResolver.cache
            val resolved: Pair<Any?, Any?>
            // Only the first font carrying the chosen weight is loaded, even when several share
            // it.
            if (matched.size > 0) {
                val font = matched[0] as FontItem
                // The cache lock guards both maps; the lookup holds it, but the blocking load
                // below runs without it, so two threads may load the same font at once.
                val lock = cache.lock as SyncLock
                var loaded: Any? = null
                run lookup@{
                    synchronized(lock) {
                        val key = FontKey(font)
                        // The LRU result cache is checked before the permanent cache, which is
                        // where fonts that loaded as null are recorded.
                        var cached = (cache.resultCache as LruMap).get(key) as CachedFont?
                        if (cached == null) {
                            cached = (cache.permanentCache as ObjectCache).get(key) as CachedFont?
                        }
                        // A hit ends the lookup even when the cached result is null, in which case
                        // the fallback typeface is used below without retrying the load.
                        if (cached != null) {
                            loaded = cached.result
                            return@lookup
                        }
                    }
                    // A loader exception is replaced by the fallback typeface, which is not
                    // cached, so the font is loaded again on a later request.
                    loaded = try {
                        loader.loadBlocking(font)
                    } catch (e: Exception) {
                        loaded = fallback.invoke(request)
                        return@lookup
                    }
                    // A fresh key is built after the load because the earlier one lived only
                    // inside the first synchronized block.
                    val key = FontKey(font)
                    synchronized(cache.lock as SyncLock) {
                        // A null load is remembered permanently so it is not retried, while a real
                        // typeface goes into the bounded LRU cache and may be evicted.
                        if (loaded == null) {
                            (cache.permanentCache as ObjectCache).put(key, CachedFont(null))
                        } else {
                            (cache.resultCache as LruMap).put(key, CachedFont(loaded))
                        }
                    }
                }
                // Covers a null load or a cached null; the fallback receives the whole request.
                val typeface = loaded ?: fallback.invoke(request)
                // The chosen typeface is synthesised against the font's own weight and style using
                // the requested weight and style, so a near-miss font can still be adjusted toward
                // the request.
                resolved = null to FontSynthesis.synthesize(request.cacheKey, typeface, font, request.fontWeight, request.fontStyle)
            } else {
                resolved = null to fallback.invoke(request)
            }
            val asyncFonts = resolved.component1() as List<*>?
            val typeface = resolved.component2()
            if (asyncFonts == null) {
                result = ImmutableResult(typeface, true)
            } else {
                val asyncLoader = AsyncFontLoader(asyncFonts, typeface, request, listResolver.cache, onAsyncCompletion, loader)
                listResolver.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    asyncLoader.load()
                }
                result = AsyncResult(asyncLoader)
            }
        }
        // Only families that are not font lists reach here; those go to the platform typeface
        // factory.
        if (result == null) {
            val platformResolver = (first as FontResolver).platformResolver
            val fallbackRequest = second as TypefaceRequest
            val typefaces = platformResolver.typefaceFactory as TypefaceFactory
            val fallbackFamily = fallbackRequest.fontFamily
            val fallbackStyle = fallbackRequest.fontStyle
            val fallbackWeight = fallbackRequest.fontWeight
            // A null or default family uses the default typeface, a generic family uses the named
            // one, and any other family type yields no result.
            val platformResult = when {
                fallbackFamily == null || fallbackFamily is DefaultFontFamily ->
                    ImmutableResult(typefaces.createDefault(fallbackWeight, fallbackStyle), true)
                fallbackFamily is GenericFontFamily ->
                    ImmutableResult(typefaces.createNamed(fallbackFamily, fallbackWeight, fallbackStyle), true)
                else -> null
            }
            if (platformResult == null) {
                // Reached for family types the platform factory cannot handle; the exception
                // propagates to the caller of invoke.
                throw IllegalStateException("Could not load font")
            }
            result = platformResult
        }
        return result
    }

    /**
     * Dispatches on kind; each branch casts the argument and both captures to its own types and
     * returns either a value for the caller or Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val map = value as Map<*, *>
                // Kind 0 builds a holder from the restored map together with the captured registry
                // and entry.
                return SaveableHolder(first as SaveableRegistry, map, second as SaveableEntry)
            }
            1 -> {
                val it = value as DisposableScope
                val p = first as SaveableHolder
                // Kind 1 registers the captured key in the holder's key set before returning a
                // kind-0 disposal callback carrying the same holder and key.
                p.keys.insert(second)
                return DisposalLambda(0, p, second)
            }
            2 -> {
                val event = (value as KeyInput).nativeEvent
                var handled = false
                // Kind 2 reacts only to the back key while selection handles are shown, and only
                // for events that KeyEvents.type reports as 1; any other event is left unhandled.
                if ((first as TextFieldState).handleState() == HandleState.Selection && event.keyCode == KeyEvent.KEYCODE_BACK) {
                    if (KeyEvents.type(event) == 1) {
                        (second as SelectionController).deselect(null)
                        // Clearing the selection consumes the back press, so it does not also
                        // reach other handlers.
                        handled = true
                    }
                }
                return handled
            }
            3 -> {
                val scope = value as PlacementScope
                // Kind 3 places the inline children returned by measureInline; a null list means
                // nothing is placed.
                val placements = TextFieldHelpers.measureInline(first as List<*>, (second as TextMeasureState).layoutProvider as Function0<*>)
                if (placements != null) {
                    val i = placements.iterator()
                    while (i.hasNext()) {
                        val it = i.next() as Pair<*, *>
                        val w = it.component1() as Placeable
                        val a = it.component2() as Function0<*>?
                        PlacementScope.place(scope, w, if (a != null) (a.invoke() as IntOffsetValue).packedValue else 0L)
                    }
                }
                return Unit
            }
            4 -> {
                val event = (value as KeyInput).nativeEvent
                val focusManager = first as FocusManager
                val source = event.device
                var handled = false
                // Kind 4 moves focus with the D-pad; events without a device, from virtual
                // devices, whose source is exactly the keyboard, or whose type is not 2 all return
                // false.
                if (source != null) {
                    if (source.supportsSource(InputDevice.SOURCE_DPAD)) {
                        val isVirtualDevice = source.isVirtual
                        if (!isVirtualDevice && KeyEvents.type(event) == 2 && event.source != InputDevice.SOURCE_KEYBOARD) {
                            if (TextFieldHelpers.isKey(KeyEvent.KEYCODE_DPAD_UP, event)) {
                                handled = (focusManager as FocusOwner).moveFocus(5)
                            } else {
                                if (TextFieldHelpers.isKey(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
                                    handled = (focusManager as FocusOwner).moveFocus(6)
                                } else {
                                    if (TextFieldHelpers.isKey(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
                                        handled = (focusManager as FocusOwner).moveFocus(3)
                                    } else {
                                        if (TextFieldHelpers.isKey(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
                                            handled = (focusManager as FocusOwner).moveFocus(4)
                                        } else {
                                            // The centre key asks the keyboard controller to show
                                            // and is consumed even when there is no controller.
                                            if (TextFieldHelpers.isKey(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
                                                val controller = (second as TextFieldState).keyboardController
                                                if (controller != null) {
                                                    val d = controller as KeyboardControllerImpl
                                                    d.show()
                                                }
                                                handled = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return handled
            }
            5 -> {
                val it = value as DisposableScope
                val g = first as ObserverHandle
                val j = second as ReadObserver
                return DisposalLambda(1, g, j)
            }
            6 -> {
                val it = value as StyledTextScope
                // Kind 6 builds the link's style from its interaction flags: bit 1 adds the
                // focused style, bit 2 the hovered style and bit 4 the pressed style, each merged
                // onto the result so far, starting from the base style. For example flags 5 merge
                // base, focused and pressed.
                val flags = (second as LinkInteractionHolder).interactionFlags
                val r = first as AnnotatedRange
                val link = r.item
                val outerC = (link as LinkAnnotation).styles()?.style
                var innerC = if ((flags.intValue() and 1) != 0) link.styles()?.focusedStyle else null
                if (outerC != null) {
                    innerC = outerC.merge(innerC)
                }
                var l = if ((flags.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (innerC != null) {
                    l = innerC.merge(l)
                }
                var cMerged: StyleSpec? = null
                if ((flags.intValue() and 4) != 0) {
                    cMerged = link.styles()?.pressedStyle
                }
                // Unset layers are skipped, so with no styles at all finalC is null.
                val finalC = if (l != null) l.merge(cMerged) else cMerged
                // Each existing range of the text is run through this mapper with the link range
                // and merged style, and the text is rebuilt from the mapped ranges.
                val m = TextFieldLambda(2, L_2(), r, finalC)
                val d = AnnotatedTextBuilder(it.text)
                val ranges = d.ranges
                for (idx in 0 until ranges.size) {
                    // Ranges are converted with Int.MIN_VALUE as their end argument, then stored
                    // back as mutable ranges at the same index, so the range count and order stay
                    // the same.
                    val translated = m.invoke(ranges[idx].toRange(Int.MIN_VALUE)) as AnnotatedRange
                    ranges[idx] = MutableRange(translated.tag, translated.start, translated.end, translated.item)
                }
                // Writing styledText back to the scope is the branch's only effect; it returns
                // Unit.
                it.styledText = d.toStyledText()
                return Unit
            }
            7 -> {
                val it = value as GraphicsLayerScope
                val layout = first as TextLinkScope
                val cursorRect = second as AnnotatedRange
                // Kind 7 clips the graphics layer to the link's text path, but only while the
                // layout reports the link visible and a layout result exists.
                val visible = ScopeLambda(layout, 2).invoke() as Boolean
                val r: PathShape? = if (!visible) {
                    null
                } else {
                    (layout.layoutResultState.value as LayoutResult?)?.let { textInfo ->
                        val paragraphs = textInfo.multiParagraph
                        // A range that cannot be clipped to the laid-out text gives no shape, and
                        // the layer is left unchanged.
                        TextLinkScope.clipRange(cursorRect, textInfo)?.let { param ->
                            val end = param.end
                            val start = param.start
                            val path = textInfo.pathForRange(start, end)
                            val bbox = textInfo.boundingBox(start)
                            val lastIndex = end - 1
                            val cursorAtEnd = textInfo.boundingBox(lastIndex)
                            // When the range starts and ends on the same line the left edge is the
                            // smaller of the two box lefts; across lines it is 0 so the whole line
                            // width stays inside the path.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(lastIndex)) min(cursorAtEnd.left, bbox.left) else 0.0f
                            val top = bbox.top
                            // Packs left into the high 32 bits and top into the low 32 bits of one
                            // long.
                            val shadowX = java.lang.Float.floatToRawIntBits(left).toLong() shl 32
                            val packed = (java.lang.Float.floatToRawIntBits(top).toLong() and 0xFFFFFFFFL) or shadowX
                            // Flipping both sign bits negates the two packed floats
                            val key = packed xor (Long.MIN_VALUE or 0x80000000L)
                            if (path.matrix != null) {
                                path.matrix!!.reset()
                            } else {
                                path.matrix = Matrix()
                            }
                            // The translation is (-left, -top), moving the range's top-left corner
                            // to the layer origin.
                            path.matrix!!.setTranslate(java.lang.Float.intBitsToFloat((key shr 32).toInt()), java.lang.Float.intBitsToFloat((key and 0xFFFFFFFFL).toInt()))
                            // The path is transformed in place, reusing the shape's matrix when
                            // one already exists.
                            path.path.transform(path.matrix!!)
                            path
                        }
                    }
                }
                val painterObj = r?.let { ShapeAdapter(it, 25) }
                if (painterObj != null) {
                    // Shape and clip are set only when a path was produced.
                    it.setShape(painterObj)
                    it.setClip(true)
                }
                return Unit
            }
            8 -> {
                val obj = value as PlacementScope
                // Kind 8 places the first list at fixed packed offsets before placing the second
                // list, whose offsets are computed lazily or default to 0; either list may be
                // null.
                val list1 = first as List<Pair<*, *>>?
                list1?.forEach { p ->
                    PlacementScope.place(obj, p.component1() as Placeable, (p.component2() as IntOffsetValue).packedValue)
                }
                (second as List<Pair<*, *>>?)?.forEach { p ->
                    val v = p.component1() as Placeable
                    val a = p.component2() as Function0<*>?
                    PlacementScope.place(obj, v, if (a != null) (a.invoke() as IntOffsetValue).packedValue else 0L)
                }
                return Unit
            }
            9 -> {
                val result = value as TextMatch
                val l = first as N_2
                // Kind 9 records the span covered by all matches: -1 in the first capture marks
                // "not set", so only the first match's start is kept, while every match overwrites
                // the second capture with its exclusive end (last + 1). For matches at 2..4 and
                // 7..9 the span ends as 2 and 10.
                if (l.e == -1) {
                    l.e = (result as RegexMatch).range.first
                }
                (second as N_2).e = (result as RegexMatch).range.last + 1
                // Each match yields an empty string.
                return ""
            }
            10 -> {
                val semantics = value as SemanticsConfiguration
                val scope = second as CoroutineScope
                val st = first as SheetState
                val a = st.draggableState
                // Kind 10 adds no actions to a hidden sheet; any other sheet can be dismissed.
                if ((a.currentValueState as MutableValueState).value != SheetValue.Hidden) {
                    SemanticsProperties.onDismiss(semantics, SheetActionLambda(st, scope, 1))
                    // A half-expanded sheet offers expand; a sheet in another shown state offers
                    // collapse only when a half-expanded anchor exists to collapse to.
                    if ((a.currentValueState as MutableValueState).value == SheetValue.HalfExpanded) {
                        semantics.put(SemanticsKeys.expand, LabeledAction(null, SheetActionLambda(st, scope, 2)))
                    } else if (a.anchors().positions.containsKey(SheetValue.HalfExpanded)) {
                        semantics.put(SemanticsKeys.collapse, LabeledAction(null, SheetActionLambda(st, scope, 3)))
                    }
                }
                return Unit
            }
            11 -> {
                val sem = value as SemanticsConfiguration
                // Kind 11 sets the captured description and wraps the captured function as the
                // click action, with no custom label.
                SemanticsProperties.setDescription(sem, first as String)
                val onClick = second as Function0<*>
                val wrapper = ClickActionLambda(0, onClick)
                val label = SemanticsKeys.click
                val action = LabeledAction(null, wrapper)
                sem.put(label, action)
                return Unit
            }
            12 -> {
                val v = value as InteractionEvent
                val state = first as InteractionHolder
                val target = second as InteractionTarget
                // Kind 12 pairs the event with its target and publishes the pair as the holder's
                // current state.
                val x = TargetedInteraction(target, v)
                state.currentState.value = x
                return Unit
            }
            13 -> {
                val t = value as Throwable?
                val r = first as FrameAwaiterClock
                val lock = r.lock
                val it = second as FrameAwaiter
                // Kind 13 removes a frame awaiter under the clock's lock; the pending flag is
                // cleared only once no awaiters remain, so another waiter keeps it set. The
                // completion cause is ignored.
                synchronized(lock) {
                    r.awaiters.remove(it)
                    if (r.awaiters.isEmpty()) {
                        r.pendingFlag.set(0)
                    }
                }
                return Unit
            }
            14 -> {
                val e = value as Throwable?
                val queue = first as AwaiterQueue
                val lock = queue.lock
                val continuation = second as CancellableContinuation<*>
                // Kind 14 drops the cancelled or finished continuation from the queue under its
                // lock; removing one that is absent does nothing.
                synchronized(lock) {
                    (queue.awaiters as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            15 -> {
                val e = value as Throwable?
                val runner = first as CompositionRunner
                val lock = runner.stateLock
                val cause = second as Throwable?
                synchronized(lock) {
                    // Kind 15 attaches the completion error to the captured cause as suppressed,
                    // unless the error is a cancellation or either value is null.
                    if (cause != null && e != null && e !is CancellationException) {
                        cause.addSuppressed(e)
                    }
                    // Cause and state change together under the lock, so a reader holding the lock
                    // sees ShutDown together with its cause.
                    runner.closeCause = cause
                    runner.state.value = RunnerState.ShutDown
                }
                return Unit
            }
            16 -> {
                val ld = first as StateReader
                // Kind 16 records the read, then also adds the value to the optional set when one
                // is captured.
                ld.recordRead(value)
                val ro = second as MutableItemSet?
                ro?.add(value)
                return Unit
            }
            17 -> {
                return resolveTypeface(value)
            }
            18 -> {
                val result = value as TypefaceResult
                val holder = first as com.google.android.gms.internal.measurement.f1_2
                val lock = holder.i as SyncLock
                val desc = second as TypefaceRequest
                synchronized(lock) {
                    // Kind 18 stores the result keyed by the request only when it reports itself
                    // cacheable; otherwise any earlier entry for that request is dropped, so a
                    // stale result is not reused.
                    if (result.isCacheable()) {
                        (holder.D as LruMap).put(desc, result)
                    } else {
                        (holder.D as LruMap).remove(desc)
                    }
                }
                return Unit
            }
            19 -> {
                val cmd = value as EditCommand
                // Kind 19 renders one log line; the command equal by identity to the first capture
                // is marked with " > ", all others get three spaces so the columns line up.
                val builder = StringBuilder(if (first as EditCommand? === cmd) " > " else "   ")
                second as EditProcessor
                val line = when (cmd) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${cmd.annotatedText.text.length}, newCursorPosition=${cmd.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${cmd.annotatedText.text.length}, newCursorPosition=${cmd.newCursorPosition})"
                    is SetComposingRegionCommand -> cmd.toString()
                    is DeleteSurroundingTextCommand -> cmd.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> cmd.toString()
                    is SetSelectionCommand -> cmd.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (cmd::class.simpleName ?: "{anonymous EditCommand}")
                }
                builder.append(line)
                return builder.toString()
            }
            20 -> {
                val box = value as ModifierChain
                val evs = first as LayoutNodeHost
                // Kind 20 appends the captured modifier after the given chain and hands the
                // combined chain to the host.
                evs.updateModifier(box.then(second as ModifierChain))
                return Unit
            }
            21 -> {
                val it = value as DisposableScope
                val fl = first as PopupLayout
                val pos = second as PopupPositionProvider
                // Kind 21 installs the position provider and repositions the popup right away,
                // then returns a disposal object.
                fl.setPositionProvider(pos)
                fl.updatePosition()
                return PopupDisposal()
            }
            22 -> {
                val e = value as Throwable?
                if (e is WorkerStoppedException) {
                    val stopResult = first as WorkerState
                    stopResult.stopReason.compareAndSet(-256, e.e)
                }
                (second as ResultFuture).cancel(false)
                return Unit
            }
            23 -> {
                val scope = value as PlacementScope
                val placeable = first as Placeable
                val layerBlock = (second as LayerBlockNode).layerBlock
                // Kinds 23 and 24 place the child at (0, 0) with the captured node's layer block,
                // read at placement time so the current block is used.
                PlacementScope.placeWithLayer(scope, placeable, 0, 0, layerBlock, 4)
                return Unit
            }
            24 -> {
                val scope = value as PlacementScope
                val placeable = first as Placeable
                val layerBlock = (second as GraphicsLayerNode).layerBlock
                PlacementScope.placeWithLayer(scope, placeable, 0, 0, layerBlock, 4)
                return Unit
            }
            25 -> {
                val scope = value as PlacementScope
                val placeable = first as Placeable
                // Kind 25 reads the z-index from state during placement, so a change to it affects
                // placement.
                val zIndex = (second as StackingNode).zIndexState.floatValue()
                val origin = 0L
                PlacementScope.beforePlacement(scope, placeable)
                // The child is placed at its apparent-to-real offset added to the origin, after
                // beforePlacement has run on the scope.
                placeable.placeAt(IntOffsetValue.plus(origin, placeable.apparentToRealOffset), zIndex, null)
                return Unit
            }
            26 -> {
                val it = value as LoadStateSnapshot?
                val lt = first as LoadType
                // Kind 26: a null snapshot starts from IDLE with no mediator states.
                val oldState = it?.source ?: LoadStates.IDLE
                val mediatorStates = it?.mediator
                // The load type's ordinal selects the copy argument for the source states, and any
                // ordinal other than 0, 1 or 2 throws.
                val updated = when (lt.ordinal) {
                    0 -> LoadStates.copyOf(oldState, 6)
                    1 -> LoadStates.copyOf(oldState, 5)
                    2 -> LoadStates.copyOf(oldState, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
                return LoadStateReducer.combine(second as LoadStateReducer, it, updated, mediatorStates)
            }
            27 -> {
                val currentState = value as AccessorState
                val loadType = first as LoadType
                val state = second as PagingState
                val pending = currentState.pendingRequests
                // Kind 27 keeps at most one pending request per load type: an existing one only
                // has its paging state replaced, and the result stays false.
                val existing = pending.firstOrNull { (it as PendingRequest).loadType == loadType } as PendingRequest?
                var added = false
                if (existing != null) {
                    existing.pagingState = state
                } else {
                    val blockState = currentState.blockStates[loadType.ordinal]
                    // A non-refresh type that is blocked until refresh is queued as pending, and
                    // the result stays false.
                    if (blockState == BlockState.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                        pending.add(PendingRequest(loadType, state))
                    } else if (blockState == BlockState.UNBLOCKED || loadType == LoadType.REFRESH) {
                        if (loadType == LoadType.REFRESH) {
                            // A refresh always clears its own error first, so the error check
                            // below lets a new refresh request through.
                            currentState.setError(LoadType.REFRESH, null)
                        }
                        // A request whose type still has an error is not queued, and the result is
                        // false.
                        if (currentState.errors[loadType.ordinal] == null) {
                            added = pending.add(PendingRequest(loadType, state))
                        }
                    }
                }
                return added
            }
            28 -> {
                val currentState = value as AccessorState
                // Kind 28 consumes the pending-refresh flag before launching, so a second call
                // launches nothing until the flag is set again.
                if (currentState.refreshPending) {
                    currentState.refreshPending = false
                    val accessor = first as RemoteAccessor
                    accessor.launchLoad(accessor.scope, LoadType.REFRESH, second as PagingState)
                }
                return Unit
            }
            else -> {
                val it = value as DisposableScope
                val bindable = first as ObserverRegistry
                val dataHolder = second as RegisteredObserver
                // Any other kind registers the observer, marks the registry active and returns a
                // kind-7 disposal callback carrying the same registry and observer.
                bindable.entries.add(dataHolder)
                bindable.activeState.value = java.lang.Boolean.TRUE
                return DisposalLambda(7, bindable, dataHolder)
            }
        }
    }
}

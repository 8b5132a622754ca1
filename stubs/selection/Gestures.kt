// Stands in for the gesture side of androidx.recyclerview:recyclerview-selection (no registry here
// serves it), under the minified names that app/channels/ui calls: the touch (A_2) and mouse (p_2)
// handlers, drag selection (j_2) with edge scrolling (B_2), and band selection (d_2, b_2, r_2).
package u4

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** What [B_2] scrolls. */
interface ScrollHost {
    fun getViewHeight(): Int

    fun scrollBy(dy: Int)

    fun runAtNextFrame(r: Runnable)

    fun removeCallback(r: Runnable)
}

/** What drag selection reads of the list: the item position under (or nearest to) a pointer. */
interface GestureDelegate {
    fun getItemPosition(e: MotionEvent): Int
}

/** Scrolls the list while a pointer that selects stays near its top or bottom edge. */
class B_2(private val host: ScrollHost) {
    private var y = -1f
    private var scheduled = false

    private val step = object : Runnable {
        override fun run() {
            scheduled = false
            val height = host.getViewHeight()
            val edge = height * 0.125f
            val dy = when {
                y < 0f || edge <= 0f -> 0
                y < edge -> -((edge - y) / edge * MAX_STEP).toInt().coerceAtLeast(1)
                y > height - edge -> ((y - (height - edge)) / edge * MAX_STEP).toInt().coerceAtLeast(1)
                else -> 0
            }
            if (dy != 0) {
                host.scrollBy(dy)
                schedule()
            }
        }
    }

    private fun schedule() {
        if (!scheduled) {
            scheduled = true
            host.runAtNextFrame(step)
        }
    }

    fun scroll(pointerY: Float) {
        y = pointerY
        schedule()
    }

    fun reset() {
        y = -1f
        host.removeCallback(step)
        scheduled = false
    }

    private companion object {
        const val MAX_STEP = 40
    }
}

/** Drag selection: after a long press starts a range, moves extend it to the item under the finger. */
class j_2<K>(
    private val tracker: e_2<K>,
    private val predicate: SelectionPredicate<K>,
    private val delegate: GestureDelegate,
    private val scroller: B_2,
    private val monitor: OperationMonitor,
) : RecyclerView.OnItemTouchListener, q_2 {
    private var started = false

    /** Called on the long press that starts a range. */
    fun start() {
        if (started || !tracker.isRangeActive() || !predicate.canSelectMultiple()) return
        started = true
        monitor.start()
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (started && e.actionMasked == MotionEvent.ACTION_DOWN) end()
        val intercept = started
        // A lift right after the long press ends the gesture here (the list sends it nowhere else).
        if (started && (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL)) end()
        return intercept
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!started) return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                tracker.extendRange(delegate.getItemPosition(e))
                scroller.scroll(e.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> end()
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    private fun end() {
        started = false
        tracker.endRange()
        scroller.reset()
        monitor.stop()
    }

    override fun isResetRequired(): Boolean = started

    override fun reset() {
        if (started) end()
    }
}

private fun <K> e_2<K>.toggle(key: K) {
    if (isSelected(key)) deselect(key) else select(key)
}

/**
 * Finger gestures: a long press selects the item and starts drag selection; while something is
 * selected a tap toggles the item (a tap on empty space clears); otherwise a tap activates it.
 */
class A_2<K>(
    private val tracker: e_2<K>,
    private val keyProvider: ItemKeyProvider<K>,
    private val lookup: ItemDetailsLookup<K>,
    private val predicate: SelectionPredicate<K>,
    private val startGesture: Runnable,
    private val dragListener: DragStartListener?,
    private val activatedListener: ItemActivatedListener<K>?,
    private val focus: FocusDelegate<K>,
    private val haptic: Runnable,
    private val longPressSeen: Runnable,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = lookup.getItemDetails(e) != null

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val item = lookup.getItemDetails(e)
        val key = item?.selectionKey
        if (item == null || key == null) return tracker.e()
        if (tracker.hasSelection()) {
            tracker.toggle(key)
            return true
        }
        return activatedListener?.onItemActivated(item, e) ?: false
    }

    override fun onLongPress(e: MotionEvent) {
        val item = lookup.getItemDetails(e) ?: return
        val key = item.selectionKey ?: return
        if (tracker.isSelected(key)) {
            if (dragListener?.onDragInitiated(e) == true) {
                haptic.run()
                longPressSeen.run()
            }
            return
        }
        if (!predicate.canSetStateForKey(key, true) || keyProvider.getPosition(key) < 0) return
        tracker.startRange(keyProvider.getPosition(key))
        focus.clearFocus()
        startGesture.run()
        haptic.run()
        longPressSeen.run()
    }
}

/**
 * Mouse clicks: with Ctrl (or Meta) a click toggles the item, with Shift it extends the range from
 * the anchor; a plain click activates the item (or focuses it), one on empty space clears; a
 * secondary click is a context click.
 */
class p_2<K>(
    private val tracker: e_2<K>,
    private val keyProvider: ItemKeyProvider<K>,
    private val lookup: ItemDetailsLookup<K>,
    private val contextListener: ContextClickListener?,
    private val activatedListener: ItemActivatedListener<K>?,
    private val focus: FocusDelegate<K>,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (e.buttonState and MotionEvent.BUTTON_SECONDARY != 0) return contextListener?.onContextClick(e) ?: false
        val item = lookup.getItemDetails(e)
        val key = item?.selectionKey
        if (item == null || key == null) return tracker.e()
        val position = keyProvider.getPosition(key)
        return when {
            e.metaState and (KeyEvent.META_CTRL_ON or KeyEvent.META_META_ON) != 0 -> {
                if (tracker.hasSelection()) tracker.toggle(key) else tracker.startRange(position)
                true
            }
            e.metaState and KeyEvent.META_SHIFT_ON != 0 && tracker.isRangeActive() -> {
                tracker.extendRange(position)
                true
            }
            else -> {
                if (activatedListener?.onItemActivated(item, e) != true) focus.focusItem(item)
                true
            }
        }
    }
}

/** Draws the band over the list and finds the keys of the items that it covers. */
class d_2<K>(
    private val recyclerView: RecyclerView,
    overlayId: Int,
    private val keyProvider: ItemKeyProvider<K>,
    private val predicate: SelectionPredicate<K>,
) : RecyclerView.ItemDecoration() {
    private val overlay: Drawable =
        (if (overlayId != 0) ContextCompat.getDrawable(recyclerView.context, overlayId) else null)
            ?: ColorDrawable(0x402196F3)
    private var band: Rect? = null

    init {
        recyclerView.addItemDecoration(this)
    }

    fun showBand(rect: Rect) {
        band = Rect(rect)
        recyclerView.invalidate()
    }

    fun hideBand() {
        band = null
        recyclerView.invalidate()
    }

    fun keysIn(rect: Rect): Set<K> {
        val keys = LinkedHashSet<K>()
        val bounds = Rect()
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            child.getHitRect(bounds)
            if (!Rect.intersects(bounds, rect)) continue
            val position = recyclerView.getChildAdapterPosition(child)
            val key = if (position >= 0) keyProvider.getKey(position) else null
            if (key != null && predicate.canSetStateForKey(key, true)) keys.add(key)
        }
        return keys
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val rect = band ?: return
        overlay.bounds = rect
        overlay.draw(c)
    }
}

/** Band selection: a drag that starts over empty space selects the items inside the band. */
class b_2<K>(
    private val host: d_2<K>,
    private val scroller: B_2,
    private val keyProvider: ItemKeyProvider<K>,
    private val tracker: e_2<K>,
    private val bandPredicate: BandPredicate,
    private val focus: FocusDelegate<K>,
    private val monitor: OperationMonitor,
) : RecyclerView.OnItemTouchListener, q_2 {
    private var originX = 0f
    private var originY = 0f
    private var armed = false
    private var active = false
    private var bandKeys: Set<K> = emptySet()

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                armed = bandPredicate.canInitiate(e)
                originX = e.x
                originY = e.y
            }
            MotionEvent.ACTION_MOVE -> if (armed && !active) {
                active = true
                bandKeys = emptySet()
                focus.clearFocus()
                monitor.start()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> armed = false
        }
        return active
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!active) return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val rect = Rect(
                    minOf(originX, e.x).toInt(), minOf(originY, e.y).toInt(),
                    maxOf(originX, e.x).toInt(), maxOf(originY, e.y).toInt(),
                )
                host.showBand(rect)
                val keys = host.keysIn(rect).filter { keyProvider.getPosition(it) >= 0 }.toSet()
                tracker.setProvisional(bandKeys, keys)
                bandKeys = keys
                scroller.scroll(e.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> end()
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    private fun end() {
        active = false
        armed = false
        bandKeys = emptySet()
        host.hideBand()
        scroller.reset()
        monitor.stop()
    }

    override fun isResetRequired(): Boolean = active

    override fun reset() {
        if (active) end()
    }
}

/** Mouse drags: one that starts on an item goes to the drag listener, others to band selection. */
class r_2<K>(
    private val lookup: ItemDetailsLookup<K>,
    private val dragListener: DragStartListener?,
    private val band: b_2<K>,
) : RecyclerView.OnItemTouchListener {
    private var overItem = false
    private var dragging = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            overItem = lookup.getItemDetails(e) != null
            dragging = false
        }
        if (overItem) {
            if (e.actionMasked == MotionEvent.ACTION_MOVE && !dragging) {
                dragging = dragListener?.onDragInitiated(e) == true
            }
            return false
        }
        return band.onInterceptTouchEvent(rv, e)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!overItem) band.onTouchEvent(rv, e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

// Stands in for the input side of androidx.recyclerview:recyclerview-selection (no registry here serves
// it), under the minified names that app/channels/ui calls: the tool keys (z_2), the event routers (f_2,
// i_2), the long-press backstop (g_2), the reset hooks (s_2, t_2), the adapter bridge (h_2) and the
// builder (w_2). They route the RecyclerView's MotionEvents to the selection tracker.
package u4

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

/** A tool type (MotionEvent.TOOL_TYPE_*), optionally with an input source that must match too. */
data class z_2(val toolType: Int, val source: Int = 0)

/** Handlers by tool key: the key with the event's source first, then its tool, then tool 0 (any). */
class ToolHandlers<T> {
    @JvmField
    val i = HashMap<z_2, T>()

    operator fun get(e: MotionEvent): T? {
        val tool = e.getToolType(0)
        for ((key, handler) in i) {
            if (key.source != 0 && key.toolType == tool && (e.source and key.source) == key.source) return handler
        }
        return i[z_2(tool)] ?: i[z_2(0)]
    }
}

/**
 * An item touch listener, by kind: 1 (no arguments) routes each event to the listeners set for its
 * tool ([g]), the first that intercepts getting the rest of the gesture; 2 feeds a GestureDetector;
 * 0 makes the long-press backstop [g_2] eat the lift that follows a long press, so that the row under
 * it is not clicked as well.
 */
class f_2(private val target: Any?, private val kind: Int) : RecyclerView.OnItemTouchListener, q_2 {

    constructor() : this(null, 1)

    private val handlers = ToolHandlers<MutableList<RecyclerView.OnItemTouchListener>>()
    private var active: RecyclerView.OnItemTouchListener? = null
    private var disallowed = false

    fun g(key: z_2, listener: RecyclerView.OnItemTouchListener?) {
        if (listener != null) handlers.i.getOrPut(key) { ArrayList() }.add(listener)
    }

    private fun all() = handlers.i.values.flatten().toSet()

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = when (kind) {
        1 -> {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) active = null
            active = active ?: handlers[e]?.firstOrNull { it.onInterceptTouchEvent(rv, e) }
            active != null
        }
        2 -> {
            if (!disallowed) (target as GestureDetector).onTouchEvent(e)
            false
        }
        else -> (target as g_2).consumes(e)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when (kind) {
            1 -> {
                active?.onTouchEvent(rv, e)
                if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) active = null
            }
            2 -> if (!disallowed) (target as GestureDetector).onTouchEvent(e)
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        when (kind) {
            1 -> for (listener in all()) listener.onRequestDisallowInterceptTouchEvent(disallowIntercept)
            2 -> disallowed = disallowIntercept
        }
    }

    override fun isResetRequired(): Boolean = when (kind) {
        1 -> active != null
        2 -> disallowed
        else -> (target as g_2).isResetRequired()
    }

    override fun reset() {
        when (kind) {
            1 -> active = null
            2 -> disallowed = false
            else -> (target as g_2).reset()
        }
    }
}

/** Remembers a long press until its finger lifts. */
class g_2 : q_2 {
    private var longPressed = false

    fun onLongPress() {
        longPressed = true
    }

    /** True for the lift (or cancel) that ends a long press. */
    fun consumes(e: MotionEvent): Boolean {
        val end = e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL
        if (e.actionMasked == MotionEvent.ACTION_DOWN) longPressed = false
        val eat = longPressed && end
        if (end) longPressed = false
        return eat
    }

    override fun isResetRequired(): Boolean = longPressed

    override fun reset() {
        longPressed = false
    }
}

/** Routes the gestures that a GestureDetector finds to the handler set for the event's tool ([e]). */
class i_2 : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    @JvmField
    val e = ToolHandlers<GestureDetector.SimpleOnGestureListener>()

    override fun onDown(e: MotionEvent): Boolean = this.e[e]?.onDown(e) ?: false

    override fun onShowPress(e: MotionEvent) {
        this.e[e]?.onShowPress(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean = this.e[e]?.onSingleTapUp(e) ?: false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
        e[e2]?.onScroll(e1, e2, distanceX, distanceY) ?: false

    override fun onLongPress(e: MotionEvent) {
        this.e[e]?.onLongPress(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
        e[e2]?.onFling(e1, e2, velocityX, velocityY) ?: false

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = this.e[e]?.onSingleTapConfirmed(e) ?: false

    override fun onDoubleTap(e: MotionEvent): Boolean = this.e[e]?.onDoubleTap(e) ?: false

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = this.e[e]?.onDoubleTapEvent(e) ?: false
}

/** Resets [manager] when a new gesture begins while old gesture state is left over. */
class s_2(private val manager: q_2) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if ((e.actionMasked == MotionEvent.ACTION_DOWN || e.actionMasked == MotionEvent.ACTION_CANCEL) &&
            manager.isResetRequired()
        ) {
            manager.reset()
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

/** Resets [manager] once the selection is cleared. */
class t_2(private val manager: q_2) : x_2<Any?>() {
    override fun onSelectionCleared() {
        if (manager.isResetRequired()) manager.reset()
    }
}

/** Redraws the rows whose selection changed, through [runner] (the RecyclerView's post). */
class h_2<K>(
    tracker: e_2<K>,
    private val keyProvider: ItemKeyProvider<K>,
    private val adapter: RecyclerView.Adapter<*>,
    private val runner: Consumer<Runnable>,
) : x_2<K>() {
    init {
        tracker.i.add(this)
    }

    override fun onItemStateChanged(key: K, selected: Boolean) {
        val position = keyProvider.getPosition(key)
        if (position >= 0) runner.accept(Runnable { adapter.notifyItemChanged(position) })
    }
}

/**
 * The selection's parts for a RecyclerView: its adapter and context, the key provider [h] and item
 * lookup [i] the app gives, selection of any key by default, the listeners (unset: [k], [l], [m]),
 * the tool types handled as touch ([p]) and as mouse ([q]), and a band that starts over empty space.
 */
class w_2<K>(
    @JvmField val a: RecyclerView,
    @JvmField val h: ItemKeyProvider<K>,
    @JvmField val i: ItemDetailsLookup<K>,
    @JvmField val e: Any?,
) {
    @JvmField
    val b: RecyclerView.Adapter<*> = checkNotNull(a.adapter) { "the RecyclerView has no adapter" }

    @JvmField
    val c: Context = a.context

    @JvmField
    val d: String = "selection"

    @JvmField
    val f: SelectionPredicate<K> = object : SelectionPredicate<K> {
        override fun canSetStateForKey(key: K, nextState: Boolean) = true

        override fun canSelectMultiple() = true
    }

    @JvmField
    val g = OperationMonitor()

    @JvmField
    val j: FocusDelegate<K> = object : FocusDelegate<K> {
        override fun focusItem(item: ItemDetails<K>) {}

        override fun clearFocus() {}
    }

    @JvmField
    var k: ItemActivatedListener<K>? = null

    @JvmField
    var l: DragStartListener? = null

    @JvmField
    var m: ContextClickListener? = null

    @JvmField
    val n = BandPredicate { e -> a.findChildViewUnder(e.x, e.y) == null }

    /** Drawable of the band (0: a plain translucent one). */
    @JvmField
    var o: Int = 0

    @JvmField
    val p = intArrayOf(MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_UNKNOWN)

    @JvmField
    val q = intArrayOf(MotionEvent.TOOL_TYPE_MOUSE)
}
